package fr.pcsoft.wdjava.media;

import com.google.zxing.Result;

/**
 * Barcode listener interface that an object has to implement in order to receive the barcode
 */
public interface BarcodeListener {
	/**
	 * Called when a barcode has been decoded
	 * @param result The barcode scanned
	 */
	public void onBarcodeDecoded(Result result);

	/**
	 * Callback used to notify that we didn't decode anything
	 */
	public void onDecodingFailed();
}
