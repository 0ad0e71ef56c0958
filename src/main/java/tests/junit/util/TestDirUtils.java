/*
 * Lists files below the working directory with DirUtils, once unfiltered and once through a
 * composite of extension, path-match and path-reject filters. Only rough size bounds on the result
 * are checked.
 */
package tests.junit.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.regex.Pattern;

import jbcl.util.DirUtils;

import static org.junit.Assert.assertTrue;
import org.junit.Test;

public class TestDirUtils {
	
	@Test
	public void listAllFiles() throws FileNotFoundException {
		// The path is relative, so the count depends on where the JVM is started; the test needs
		// more than 10000 files there.
		List<File> files = DirUtils.getFileListing(new File("./"));
		//get number of files:
		assertTrue(files.size()>10000);
	}
		
	@Test
	public void listJavaFiles() throws FileNotFoundException {
		DirUtils.CompositeANDFilter f = new DirUtils.CompositeANDFilter();
		f.addComponentFilter(new DirUtils.FilterByExtension("java"));
		// This pattern is written for paths that begin with the "./" root passed to the listing,
		// followed by "jbcl".
		f.addComponentFilter(new DirUtils.PathRegularFilter(Pattern.compile("^\\./jbcl.*")));
		f.addComponentFilter(new DirUtils.PathRegularReject(Pattern.compile(".*svn.*")));
		f.addComponentFilter(new DirUtils.PathRegularReject(Pattern.compile(".*/[0-9,A-Z,_]")));
		f.addComponentFilter(new DirUtils.PathRegularReject(Pattern.compile(".*/[A-Z]/.*")));
		f.addComponentFilter(new DirUtils.PathRegularReject(Pattern.compile(".*/[A-Z]{2}/.*")));
		f.addComponentFilter(new DirUtils.PathRegularReject(Pattern.compile(".*/[A-Z]{3}/.*")));
		List<File> files = DirUtils.getFileListing(new File("./"), f);
		//get number of files:
		assertTrue(files.size()<1000);
	}
}
