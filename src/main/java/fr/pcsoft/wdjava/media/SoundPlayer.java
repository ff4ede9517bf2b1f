package fr.pcsoft.wdjava.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

/** Plays a sound to its end. */
public class SoundPlayer implements MediaTool {
	final MediaPlayer mediaPlayer = new MediaPlayer();

	public SoundPlayer(Context context, Uri son) throws IOException {
		mediaPlayer.setDataSource(context, son);
		mediaPlayer.prepare();
	}

	/** Plays the sound and waits for its end; the player is then released. */
	public void play() throws Exception {
		try {
			new PlaybackStarter(this).executer();
		} finally {
			release();
		}
	}

	@Override
	public void release() {
		mediaPlayer.release();
	}
}
