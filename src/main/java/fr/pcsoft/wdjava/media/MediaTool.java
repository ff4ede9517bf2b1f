package fr.pcsoft.wdjava.media;

/** A media tool whose resources are released at the end of its use. */
interface MediaTool {
	void release();
}
