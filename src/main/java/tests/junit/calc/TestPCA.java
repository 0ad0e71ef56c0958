/*
 * Tests PCA on a fixed set of ten samples of two variables, where each row of data is one sample.
 * Every test builds a PCA from the same array and checks one stage against the hard-coded fields
 * below: the mean-subtracted matrix, the covariance, the eigenvalues with their eigenvector
 * columns, and the samples projected onto those eigenvectors.
 */
package tests.junit.calc;

import jbcl.calc.numeric.PCA;

import static org.junit.Assert.assertEquals;
import org.junit.Test;

public class TestPCA {
	
	@Test
	public void testDimensionsPCA(){
		PCA pca = new PCA(data);
		assertEquals(dimension, pca.getVariablesNumber());
		assertEquals(samples, pca.getExperimentsNumber());
	}
	
	@Test
	public void testAdjustPCA(){
		PCA pca = new PCA(data);
		double[][] B = pca.getSubtractedMatrix();
		
		assertEquals(dimension, pca.getVariablesNumber());
		assertEquals(samples, pca.getExperimentsNumber());

		int D1 = pca.getVariablesNumber();
		int N = pca.getExperimentsNumber();
		
		for (int i = 0; i<N ; i++){
			for (int j=0;j < D1;j++){
				// Column means are 1.81 and 1.91, so the first row (2.5,2.4) becomes (0.69,0.49).
				// The expected table is written to two decimals, hence the 0.01 tolerance.
				assertEquals(adjustedData[i][j], B[i][j], 0.01);
			}
		}
	}
	
	@Test
	public void testCovariancePCA(){
		PCA pca = new PCA(data);
		double[][] pcaCov = pca.getCovarianceMatirx();
		
		// The expected covariance uses the N−1 divisor: 0.616555…×9 = 5.549, the sum of squared
		// deviations of the first variable.
		assertEquals(cov[0][0], pcaCov[0][0], 1e-6);
		assertEquals(cov[0][1], pcaCov[0][1], 1e-6);
		assertEquals(cov[1][0], pcaCov[1][0], 1e-6);
		assertEquals(cov[1][1], pcaCov[1][1], 1e-6);
		
	}
	
	@Test
	public void testRotationPCA(){
				
		PCA pca = new PCA(data);
		double[][] R = pca.getRotatedSystem();
		
		assertEquals(dimension, pca.getVariablesNumber());
		assertEquals(samples, pca.getExperimentsNumber());

		int D1 = pca.getVariablesNumber();
		int N = pca.getExperimentsNumber();
		
		for (int i = 0; i<N ; i++){
			for (int j=0;j < D1;j++){
				// Each rotated row is the adjusted row times the eigenvector matrix; for R[0][0],
				// 0.69·(−0.7352)+0.49·0.6779 ≈ −0.1751.
				assertEquals(transformedData[i][j], R[i][j], 1e-6);
			}
		}
	}
	
	@Test
	public void testEigenPCA(){
		PCA pca = new PCA(data);
		double[] eigval = pca.getEigenvalues();
		
		// Eigenvalues are expected in ascending order, and their sum 1.3331 equals the covariance
		// trace 0.6166+0.7166. Column k of getAllPCs must be the eigenvector for eigenvalue k,
		// with the signs exactly as listed.
		assertEquals(eigval[0], eigenvalues[0], 1e-6);
		assertEquals(eigval[1], eigenvalues[1], 1e-6);
		
		double[][] V = pca.getAllPCs();
		assertEquals(V[0][0], eigenvectors[0][0], 1e-6);
		assertEquals(V[1][0], eigenvectors[1][0], 1e-6);
		assertEquals(V[0][1], eigenvectors[0][1], 1e-6);
		assertEquals(V[1][1], eigenvectors[1][1], 1e-6);
	}
	
	/**
	 * JUnit 4 creates a new instance for each test method, so every test starts from fresh copies
	 * of these fields.
	 */
	private double[][] data = {	{2.5, 2.4},
								{0.5, 0.7},
								{2.2, 2.9},
								{1.9, 2.2},
								{3.1, 3.0},
								{2.3, 2.7},
								{2.0, 1.6},
								{1.0, 1.1},
								{1.5, 1.6},
								{1.1, 0.9}};
	private double[][] adjustedData = {	{0.69, 	0.49},
										{-1.31, -1.21},
										{0.39,  0.99},
										{0.09,  0.29},
										{1.29,  1.09},
										{0.49,  0.79},
										{0.19,  -0.31},
										{-0.81, -0.81},
										{-0.31, -0.31},
										{-0.71, -1.01}};
	private double[][] transformedData = {	{-0.17511531, 0.82797019},
											{0.14285722, -1.77758034},
											{0.38437499, 0.99219749},
											{0.13041720, 0.27421042},
											{-0.20949846,1.67580142},
											{0.17528244, 0.91294910},
											{-0.34982470,-0.09910944},
											{0.04641726, -1.14457216},
											{0.01776463, -0.43804614},
											{-0.16267529,-1.22382056}};
	
	private double[][] cov = {{0.6165555555555557, 0.6154444444444445},
							  {0.6154444444444445, 0.7165555555555556}};
    
    private double[] eigenvalues = {0.0490833989,1.28402771};
    private double[][] eigenvectors = {{-0.735178656,0.677873399},
    								   {0.677873399,0.735178656}};
	
	private int dimension = 2;
	private int samples = 10;
}
