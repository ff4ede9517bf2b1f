package fr.pcsoft.wdjava.media;

import android.media.MediaPlayer;

/** Ends the playback's operation when the sound has played to its end. */
class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
	final PlaybackStarter starter;

	PlaybackCompletionListener(PlaybackStarter starter) {
		this.starter = starter;
	}

	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		starter.setResult(mediaPlayer);
	}
}
