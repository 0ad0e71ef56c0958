package tests.dataset.bioinformatics;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.LinkedList;
import java.util.logging.Logger;

import jbcl.util.DirUtils;

/**
 * This object contains methods for conveniently loading test datasets for the
 * JUnit test suites
 */
public class LoadBioinformaticsTestData {

	
	// ========================== PDB Datasets ========================
	//
	
	/**
	 * A minimal Pdb-Format (rcsb.org) ligand, piperazine
	 */
	public final static String[] pdbPiperazineHeteroatoms = {
		"HETATM 4556  N1  EPE   700      55.867  43.530  45.055  1.00 26.99           N",
		"HETATM 4557  C2  EPE   700      56.052  43.977  46.493  1.00 27.00           C",
		"HETATM 4558  C3  EPE   700      56.554  45.416  46.481  1.00 25.47           C",
		"HETATM 4559  N4  EPE   700      57.852  45.512  45.780  1.00 25.56           N",
		"HETATM 4560  C5  EPE   700      57.691  45.049  44.378  1.00 25.36           C",
		"HETATM 4561  C6  EPE   700      57.199  43.613  44.341  1.00 26.85           C",
	};

	
	/**
	 * A copper heteroatom
	 */
	public final static String[] heteroatomsPdb = {
		"HETATM  918 CU    CU     1      26.302  17.904  51.538  1.00 14.35          CU",
	};


	// ============================== MOL2 Molecules =================

	
	/**
	 * This is simulated 12-hedral molecule, i.e. a carbon atom in each apex of
	 * a regular dodecahedron
	 */
	public final static String[] dodecahedraneMolecule = {
		"@<TRIPOS>ATOM",
		"      1 C1         2.0246    0.0000    0.7696 C.3       1 RES1    0.0000",
		"      2 C2         1.2465    1.2465    1.2465 C.3       1 RES1    0.0000",
		"      3 H1         2.9698    0.0000    1.1709 H         1 RES1    0.0000",
		"      4 H2         1.8095    1.8117    1.8117 H         1 RES1    0.0000",
		"      5 C1B        2.0246   -0.0000   -0.7696 C.3       1 RES1    0.0000",
		"      6 C2B        1.2465   -1.2465   -1.2465 C.3       1 RES1    0.0000",
		"      7 C1F        0.7696   -2.0246    0.0000 C.3       1 RES1    0.0000",
		"      8 C1E       -0.7696   -2.0246    0.0000 C.3       1 RES1    0.0000",
		"      9 C2E       -1.2465   -1.2465    1.2465 C.3       1 RES1    0.0000",
		"     10 C1K        0.0000   -0.7696    2.0246 C.3       1 RES1    0.0000",
		"     11 C1H        0.0000    0.7696    2.0246 C.3       1 RES1    0.0000",
		"     12 C2ZA       1.2465   -1.2465    1.2465 C.3       1 RES1    0.0000",
		"     13 H1F        1.1709   -2.9698    0.0000 H         1 RES1    0.0000",
		"     14 H1K        0.0000   -1.1709    2.9698 H         1 RES1    0.0000",
		"     15 H2ZA       1.8095   -1.8117    1.8117 H         1 RES1    0.0000",
		"     16 C1C        0.7696    2.0246    0.0000 C.3       1 RES1    0.0000",
		"     17 C1G       -0.7696    2.0246    0.0000 C.3       1 RES1    0.0000",
		"     18 C2AB       1.2465    1.2465   -1.2465 C.3       1 RES1    0.0000",
		"     19 C1GB      -0.0000    0.7696   -2.0246 C.3       1 RES1    0.0000",
		"     20 C1DB      -0.0000   -0.7696   -2.0246 C.3       1 RES1    0.0000",
		"     21 C2DB      -1.2465   -1.2465   -1.2465 C.3       1 RES1    0.0000",
		"     22 C1VA      -2.0246   -0.0000   -0.7696 C.3       1 RES1    0.0000",
		"     23 C1XA      -2.0246    0.0000    0.7696 C.3       1 RES1    0.0000",
		"     24 C2XA      -1.2465    1.2465    1.2465 C.3       1 RES1    0.0000",
		"     25 C2G       -1.2465    1.2465   -1.2465 C.3       1 RES1    0.0000",
		"     26 H1GB      -0.0000    1.1709   -2.9698 H         1 RES1    0.0000",
		"     27 H1VA      -2.9698   -0.0000   -1.1709 H         1 RES1    0.0000",
		"     28 H2G       -1.8117    1.8095   -1.8117 H         1 RES1    0.0000",
		"     29 H1G       -1.1709    2.9698    0.0000 H         1 RES1    0.0000",
		"     30 H1H        0.0000    1.1709    2.9698 H         1 RES1    0.0000",
		"     31 H2XA      -1.8095    1.8117    1.8117 H         1 RES1    0.0000",
		"     32 H2E       -1.8117   -1.8095    1.8117 H         1 RES1    0.0000",
		"     33 H1XA      -2.9698    0.0000    1.1709 H         1 RES1    0.0000",
		"     34 H1E       -1.1709   -2.9698    0.0000 H         1 RES1    0.0000",
		"     35 H2DB      -1.8117   -1.8117   -1.8095 H         1 RES1    0.0000",
		"     36 H2B        1.8095   -1.8117   -1.8117 H         1 RES1    0.0000",
		"     37 H1DB      -0.0000   -1.1709   -2.9698 H         1 RES1    0.0000",
		"     38 H1B        2.9698   -0.0000   -1.1709 H         1 RES1    0.0000",
		"     39 H2AB       1.8117    1.8095   -1.8117 H         1 RES1    0.0000",
		"     40 H1C        1.1709    2.9698    0.0000 H         1 RES1    0.0000",
		"@<TRIPOS>BOND",
		"     1    1    2 1",
		"     2    2    4 1",
		"     3    3    1 1",
		"     4    5    1 1",
		"     5    6    5 1",
		"     6    7    6 1",
		"     7    8    7 1",
		"     8    9    8 1",
		"     9   10    9 1",
		"    10   11    2 1",
		"    11   12    1 1",
		"    12   13    7 1",
		"    13   14   10 1",
		"    14   15   12 1",
		"    15   16    2 1",
		"    16   17   16 1",
		"    17   18    5 1",
		"    18   19   18 1",
		"    19   20    6 1",
		"    20   21    8 1",
		"    21   22   21 1",
		"    22   23    9 1",
		"    23   24   11 1",
		"    24   25   17 1",
		"    25   26   19 1",
		"    26   27   22 1",
		"    27   28   25 1",
		"    28   29   17 1",
		"    29   30   11 1",
		"    30   31   24 1",
		"    31   32    9 1",
		"    32   33   23 1",
		"    33   34    8 1",
		"    34   35   21 1",
		"    35   36    6 1",
		"    36   37   20 1",
		"    37   38    5 1",
		"    38   39   18 1",
		"    39   40   16 1",
		"    40    7   12 1",
		"    41   10   11 1",
		"    42   10   12 1",
		"    43   16   18 1",
		"    44   17   24 1",
		"    45   19   20 1",
		"    46   19   25 1",
		"    47   20   21 1",
		"    48   22   23 1",
		"    49   22   25 1",
		"    50   23   24 1",
		"@<TRIPOS>SUBSTRUCTURE",
		"     1 RES1 1",
	};
	
	
	/**
	 * CUBANE
	 */
	public final static String[] cubaneMolecule = {
		"@<TRIPOS>MOLECULE",
		"CUBANE",
		"    16    20     1",
		"SMALL",
		"NO_CHARGES",
		"@<TRIPOS>ATOM",
		"      1 C1        -0.5071    1.1199    0.5294 C.3       1 RES1    0.0000",
		"      2 C2         0.9925    0.7244    0.5710 C.3       1 RES1    0.0000",
		"      3 H1        -0.8679    1.9833    0.9138 H         1 RES1    0.0000",
		"      4 H2         1.8051    1.3175    1.0385 H         1 RES1    0.0000",
		"      5 C1D       -0.5849    0.7197   -0.9652 C.3       1 RES1    0.0000",
		"      6 C1E       -0.9120   -0.3222    0.9253 C.3       1 RES1    0.0000",
		"      7 C1A        0.5849   -0.7197    0.9652 C.3       1 RES1    0.0000",
		"      8 C1B        0.9120    0.3222   -0.9253 C.3       1 RES1    0.0000",
		"      9 C2C       -0.9925   -0.7244   -0.5710 C.3       1 RES1    0.0000",
		"     10 H1D       -1.0230    1.2388   -1.7149 H         1 RES1    0.0000",
		"     11 H1E       -1.6243   -0.5542    1.6052 H         1 RES1    0.0000",
		"     12 C1C        0.5071   -1.1199   -0.5294 C.3       1 RES1    0.0000",
		"     13 H1A        1.0230   -1.2388    1.7149 H         1 RES1    0.0000",
		"     14 H1B        1.6243    0.5542   -1.6052 H         1 RES1    0.0000",
		"     15 H2C       -1.8051   -1.3175   -1.0385 H         1 RES1    0.0000",
		"     16 H1C        0.8679   -1.9833   -0.9138 H         1 RES1    0.0000",
		"@<TRIPOS>BOND",
		"     1    1    2 1",
		"     2    2    4 1",
		"     3    3    1 1",
		"     4    5    1 1",
		"     5    6    1 1",
		"     6    7    2 1",
		"     7    8    2 1",
		"     8    9    5 1",
		"     9   10    5 1",
		"    10   11    6 1",
		"    11   12    7 1",
		"    12   13    7 1",
		"    13   14    8 1",
		"    14   15    9 1",
		"    15   16   12 1",
		"    16    5    8 1",
		"    17    6    7 1",
		"    18    6    9 1",
		"    19    8   12 1",
		"    20    9   12 1",
		"@<TRIPOS>SUBSTRUCTURE",
		"     1 RES1 1",
		"",
		"@<TRIPOS>CRYSIN",
		"   5.3400    5.3400    5.3400  72.2500  72.2500  72.2500 148 1"
	};
	
	
	// ============================== Generic Methods ===================
	
	/**
	 * Reads a resource into a Strings array where each String represents a row
	 * 
	 * @param resource Local description of a resource, such as contained in the
	 * jbcl-data.jar or other supplied archive/JAR
	 * @return String array, where each element of the array represents a row of
	 * the dataset
	 */
	public final static String[] resourceToStringsArray(String resource) {
		// Resolves the resource relative to this class, so a relative name is looked up under the
		// tests/dataset/bioinformatics package path.
		return resourceToStringsArray(
				LoadBioinformaticsTestData.class,
				resource);
	}

	
	/**
	 * Reads a resource into a Strings array where each String represents a row
	 * 
	 * @param resource Local description of a resource, such as contained in the
	 * jbcl-data.jar or other supplied archive/JAR
	 * @param referenceClass If the reference class is in another package, such
	 * as in a suite of junit-tests, its loading is associated with a different
	 * sub-path in the classpath than the path relative to the LoadTestData;
	 * thus a different resource locator must be used.
	 * @return String array, where each element of the array represents a row of
	 * the dataset
	 */
	public final static String[] resourceToStringsArray(
			Class<? extends Object> referenceClass,
			String resource) {
		// Open the file
		InputStream fis = referenceClass.getResourceAsStream(
				resource);
		// A missing resource is only logged here; execution continues with a null stream, so the
		// reader construction below fails with a NullPointerException rather than returning an
		// empty array.
		if (fis == null) {
			printErrorMessage(resource,referenceClass);
		}
		LinkedList<String> lines = new LinkedList<String>();
		String line;
		// The reader uses the platform default charset, so non-ASCII bytes in a resource decode
		// differently on different machines.
		try (BufferedReader buff = new BufferedReader(new InputStreamReader(fis))) {
			// readLine strips the line terminators, so each array element holds one row without
			// its newline, and a trailing empty row is kept only if the resource has an extra
			// blank line before the end.
			while ((line = buff.readLine()) != null) {
				lines.add(line);
			}
		} catch (IOException e) {
			// A read failure is reported but not rethrown; the rows read before the failure are
			// still returned, so a caller can receive a truncated dataset without an exception.
			System.err.println("Cannot read an internal data set");
			e.printStackTrace();
		}
		// Passing a correctly sized array lets toArray fill it directly. An empty resource yields
		// a zero-length array, never null.
		return lines.toArray(new String[lines.size()]);
	}
	
	
	/**
	 * Opens a resource as an InputStream which can be consumed
	 *  
	 * @param resource Local description of a resource, such as contained in the
	 * jbcl-data.jar or other supplied archive/JAR
	 * @return An input stream, to be consumed, or null if the resource is missing
	 */
	public final static InputStream resourceToInputStream(
			String resource) {
		return resourceToInputStream(
				LoadBioinformaticsTestData.class,
				resource);	
	}
	
	/**
	 * Opens a resource as an InputStream which can be consumed
	 *  
	 * @param resource Local description of a resource, such as contained in the
	 * jbcl-data.jar or other supplied archive/JAR
 	 * @param referenceClass If the reference class is in another package, such
	 * as in a suite of junit-tests, its loading is associated with a different
	 * sub-path in the classpath than the path relative to the LoadTestData;
	 * thus a different resource locator must be used.
	 * @return An input stream, to be consumed, or null if the resource is missing
	 */
	public final static InputStream resourceToInputStream(
			Class<? extends Object> referenceClass,
			String resource) {
		// Open the file
		InputStream fis = referenceClass.getResourceAsStream(
				resource);
		// Unlike the reader variants, this method returns the null stream to the caller after
		// logging, so callers must check for null themselves.
		if (fis == null) {
			printErrorMessage(resource,referenceClass);
		}
		// The caller owns the returned stream and is responsible for closing it.
		return fis;
	}
	
	
	
	/**
	 * Reads a resource into a BufferedReader which can be consumed
	 *  
	 * @param resource Local description of a resource, such as contained in the
	 * jbcl-data.jar or other supplied archive/JAR
	 * @return A buffered reader, to be consumed
	 */
	public final static BufferedReader resourceToBufferedReader(
			String resource) {
		return resourceToBufferedReader(
				LoadBioinformaticsTestData.class,
				resource);	
	}
	
	
	/**
	 * Reads a resource into a BufferedReader which can be consumed
	 *  
	 * @param resource Local description of a resource, such as contained in the
	 * jbcl-data.jar or other supplied archive/JAR
 	 * @param referenceClass If the reference class is in another package, such
	 * as in a suite of junit-tests, its loading is associated with a different
	 * sub-path in the classpath than the path relative to the LoadTestData;
	 * thus a different resource locator must be used.
	 * @return A buffered reader, to be consumed
	 */
	public final static BufferedReader resourceToBufferedReader(
			Class<? extends Object> referenceClass,
			String resource) {
		// Open the file
		InputStream fis = referenceClass.getResourceAsStream(
				resource);
		// As in resourceToStringsArray, a missing resource is only logged; wrapping the null
		// stream below throws a NullPointerException, so this method never returns a reader over
		// nothing.
		if (fis == null) {
			printErrorMessage(resource,referenceClass);
		}
		// The caller owns the returned reader and must close it; it decodes with the platform
		// default charset.
		return new BufferedReader(new InputStreamReader(fis));
	}
	
	
	/**
	 * Lists every resource that DirUtils finds under the reference class's directory, so the log
	 * shows which names were available when the lookup failed.
	 */
	private final static void printErrorMessage(
			String missingResource,
			Class<? extends Object> referenceClass) {
		StringBuilder sb = new StringBuilder("Can't find the requested resource: ")
			.append(missingResource)
			.append(" associated with : ")
			.append(referenceClass.toString())
			.append("\n\tthe available resources are:");
		for (String s : DirUtils.getJARResourceListing(
				referenceClass, 
				"./")) {
			sb.append("\n\t").append(s);
		}
		// Logged at SEVERE so the message survives loggers configured to suppress lower levels.
		logger.severe(sb.toString());
	}
	
	
	/**
	 * Named after this class's canonical name, so the logger sits under the
	 * tests.dataset.bioinformatics hierarchy rather than under "jbcl".
	 */
	private final static Logger logger =
		Logger.getLogger(LoadBioinformaticsTestData.class.getCanonicalName());
	
}
