/*
 * Collects the scanf, data-receiver, sequence-profile, PDB, FASTA, PIR and serialization test
 * classes into one JUnit suite, which main runs through BioShellTestRunner.runIt.
 */
package tests.junit.data;

import jbcl.util.BioShellTestRunner;

import org.junit.runner.RunWith;
import org.junit.runners.Suite;

import tests.junit.util.TestDataReceivers;
import tests.junit.util.TestScanf;

@RunWith(Suite.class)
@Suite.SuiteClasses({
        TestScanf.class,
        TestDataReceivers.class,
        TestSequenceProfile.class,
        TestPDBIO.class,
        TestFASTA.class,
        TestPIR.class,
        TestSerialization.class, 
})

public class DataIOTestSuite {

    public static void main(String[] args) {
        BioShellTestRunner.runIt(DataIOTestSuite.class);
    }

}
