package jbcl.util;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Lists files of a directory tree and resources of a package.
 */
public class DirUtils {

	/** Every file (not directory) in the tree under the given directory */
	public static List<File> getFileListing(File directory) {
		return getFileListing(directory, file -> true);
	}

	/** Every file in the tree under the given directory that the filter accepts */
	public static List<File> getFileListing(File directory, FileFilter filter) {
		List<File> files = new ArrayList<>();
		File[] entries = directory.listFiles();
		// listFiles gives null when the path is not a directory or cannot be read. Nothing is
		// listed then.
		if (entries == null)
			return files;
		for (File entry : entries) {
			// Directories are always entered. The filter only ever sees files.
			if (entry.isDirectory())
				files.addAll(getFileListing(entry, filter));
			else if (filter.accept(entry))
				files.add(entry);
		}
		return files;
	}

	/**
	 * The names of the resources in the given path relative to the package of the class, gathered
	 * from every classpath directory or jar that holds that path.
	 */
	public static List<String> getJARResourceListing(Class<?> referenceClass, String path) {
		// Example: class in package a.b with path "../c" gives "a/b/../c", and normalize turns it
		// into "a/c".
		String directory = referenceClass.getPackageName().replace('.', '/') + "/" + path;
		directory = URI.create(directory).normalize().getPath();
		List<String> names = new ArrayList<>();
		try {
			// getResources gives one URL per classpath entry that holds the directory. Names from
			// several entries are joined and may repeat.
			for (URL url : Collections.list(referenceClass.getClassLoader().getResources(directory))) {
				if (!url.getProtocol().equals("jar")) {
					// A plain directory: list() gives every name in it, subdirectories included.
					names.addAll(Arrays.asList(new File(url.toURI()).list()));
					continue;
				}
				JarURLConnection connection = (JarURLConnection) url.openConnection();
				String prefix = connection.getEntryName();
				// Keeps only entries directly under the prefix, not the prefix itself nor anything
				// in deeper folders, and cuts the prefix off each name.
				connection.getJarFile().stream().map(entry -> entry.getName())
						.filter(name -> name.startsWith(prefix) && name.length() > prefix.length()
								&& name.indexOf('/', prefix.length()) < 0)
						.forEach(name -> names.add(name.substring(prefix.length())));
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (URISyntaxException e) {
			// A resource URL that is not a valid URI comes out as an unchecked exception.
			throw new IllegalArgumentException(e);
		}
		return names;
	}

	/** Accepts a file only when every one of its component filters does */
	public static class CompositeANDFilter implements FileFilter {

		private final List<FileFilter> components = new ArrayList<>();

		public void addComponentFilter(FileFilter filter) {
			components.add(filter);
		}

		public boolean accept(File file) {
			// With no components, allMatch is true, so every file passes.
			return components.stream().allMatch(filter -> filter.accept(file));
		}
	}

	/** Accepts files whose name ends with the given extension (given without the dot) */
	public static class FilterByExtension implements FileFilter {

		private final String suffix;

		public FilterByExtension(String extension) {
			// The dot is added, so "pdb" matches "x.pdb" but not "xpdb".
			suffix = "." + extension;
		}

		public boolean accept(File file) {
			return file.getName().endsWith(suffix);
		}
	}

	/** Accepts files whose whole path matches the pattern */
	public static class PathRegularFilter implements FileFilter {

		private final Pattern pattern;

		public PathRegularFilter(Pattern pattern) {
			this.pattern = pattern;
		}

		public boolean accept(File file) {
			// matches() needs the whole path to match, so a pattern for the name alone needs a
			// leading ".*".
			return pattern.matcher(file.getPath()).matches();
		}
	}

	/** Rejects files whose whole path matches the pattern */
	public static class PathRegularReject extends PathRegularFilter {

		public PathRegularReject(Pattern pattern) {
			super(pattern);
		}

		public boolean accept(File file) {
			// Accepts exactly the files that PathRegularFilter with the same pattern rejects.
			return !super.accept(file);
		}
	}
}
