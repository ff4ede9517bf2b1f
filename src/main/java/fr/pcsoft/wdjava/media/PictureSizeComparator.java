package fr.pcsoft.wdjava.media;

import java.util.Comparator;

/** Orders picture sizes ("width x height", or width and height apart) from the largest to the smallest. */
class PictureSizeComparator implements Comparator<String> {
	final CameraManager manager;

	PictureSizeComparator(CameraManager manager) {
		this.manager = manager;
	}

	@Override
	public int compare(String a, String b) {
		return Long.compare(area(b), area(a));
	}

	private static long area(String size) {
		String[] parts = size.trim().split("[x\t ]+");
		try {
			return parts.length == 2 ? Long.parseLong(parts[0]) * Long.parseLong(parts[1]) : 0;
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
