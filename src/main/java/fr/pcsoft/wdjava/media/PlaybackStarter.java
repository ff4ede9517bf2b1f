/*
 * A ResultOperation that starts the player's MediaPlayer after attaching a
 * PlaybackCompletionListener built from this operation.
 */
package fr.pcsoft.wdjava.media;

import fr.pcsoft.wdjava.core.utils.ResultOperation;

class PlaybackStarter extends ResultOperation {
	final SoundPlayer player;


	PlaybackStarter(SoundPlayer player) {
		this.player = player;
	}

	@Override
	protected void execute() {
		player.mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
		player.mediaPlayer.start();
	}
}
