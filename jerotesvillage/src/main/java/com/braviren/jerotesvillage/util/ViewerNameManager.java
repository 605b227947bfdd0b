package com.braviren.jerotesvillage.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * The names viewers take when they spawn (a viewer wears the skin of the player of that name).
 * The names are read once from the mod's resource assets/jerotesvillage/viewer_names.txt, one a
 * line; without it the two default player names are used.
 */
public final class ViewerNameManager {
	private static final String RESOURCE = "/assets/jerotesvillage/viewer_names.txt";
	private static ViewerNameManager instance;

	private final List<String> names = new ArrayList<>();

	private ViewerNameManager() {
		// The try block closes the stream; the reader needs no close of its own because it only
		// wraps this stream.
		try (InputStream in = ViewerNameManager.class.getResourceAsStream(RESOURCE)) {
			if (in != null) {
				BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
				String line;
				while ((line = reader.readLine()) != null) {
					line = line.trim();
					// Lines are trimmed before both checks, so indented comment lines and lines of
					// only spaces are skipped too.
					if (!line.isEmpty() && !line.startsWith("#")) {
						names.add(line);
					}
				}
			}
		} catch (IOException ignored) {
			// Falls back to the default names below.
		}
		// This also covers a file holding only comments, so names is never empty and getRandomName
		// never calls nextInt with 0.
		if (names.isEmpty()) {
			names.add("Steve");
			names.add("Alex");
		}
	}

	/**
	 * Synchronized so that threads arriving together on the first call build one instance and read
	 * the file once.
	 */
	public static synchronized ViewerNameManager getInstance() {
		if (instance == null) {
			instance = new ViewerNameManager();
		}
		return instance;
	}

	/** One of the names, picked at random. */
	public String getRandomName() {
		return names.get(ThreadLocalRandom.current().nextInt(names.size()));
	}

	/** Every name, in the order read. */
	public List<String> getNames() {
		// Returns an unmodifiable copy, so callers cannot change the shared list.
		return List.copyOf(names);
	}
}
