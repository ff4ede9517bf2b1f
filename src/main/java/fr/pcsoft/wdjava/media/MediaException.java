/*
 * Carries a media error message with an optional detail string. getErrorCode returns an error code
 * that stays 0 unless the (String, int) constructor sets it.
 */
package fr.pcsoft.wdjava.media;

import fr.pcsoft.wdjava.core.exceptions.WDException;

public class MediaException extends WDException {
	private int errorCode = 0;
	/**
	 * Cree une nouvelle instance
	 * @param message
	 */
	public MediaException(String message) {
		super(message);
	}

	/**
	 * @param message
	 */
	public MediaException(String message,String detail) {
		super(message,detail);
	}


	/**
	 * @param message
	 */
	public MediaException(String message,int errorCode) {
		super(message);
		this.errorCode = errorCode;
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getErrorCode() {
		return errorCode;
	}

}
