package fr.pcsoft.wdjava.media;

/** A media device that is released when it is closed. */
interface MediaDevice {
	void release();
}
