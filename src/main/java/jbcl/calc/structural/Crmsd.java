package jbcl.calc.structural;

import org.apache.commons.math3.linear.Array2DRowRealMatrix;
import org.apache.commons.math3.linear.LUDecomposition;
import org.apache.commons.math3.linear.SingularValueDecomposition;

import jbcl.calc.structural.transformations.Rototranslation;
import jbcl.data.basic.TwoTuple;
import jbcl.data.types.Vector3D;

/**
 * Coordinate root mean square deviation between two equally long sets of points after their optimal
 * superposition (Kabsch algorithm).
 */
public class Crmsd {

	/**
	 * Only the crmsd part of optimalSuperposition.
	 */
	public static double optimalCrmsd(Vector3D[] moving, Vector3D[] fixed) {
		return optimalSuperposition(moving, fixed).first;
	}

	/**
	 * The rototranslation that moves the points of <code>moving</code> onto their counterparts in
	 * <code>fixed</code> with the least sum of squared distances, and the crmsd that it leaves.
	 */
	public static TwoTuple<Double, Rototranslation> optimalSuperposition(Vector3D[] moving, Vector3D[] fixed) {
		Vector3D movingCenter = GyrationRadiusSquare.centerOfMass(moving);
		Vector3D fixedCenter = GyrationRadiusSquare.centerOfMass(fixed);
		double[][] covariance = new double[3][3];
		// Cross-covariance H = sum of p q^T over the centred pairs. The loop runs over
		// moving.length, so fixed needs at least that many points.
		for (int i = 0; i < moving.length; i++) {
			double[] p = Vectors.coordinates(Vectors.difference(moving[i], movingCenter));
			double[] q = Vectors.coordinates(Vectors.difference(fixed[i], fixedCenter));
			for (int j = 0; j < 3; j++)
				for (int k = 0; k < 3; k++)
					covariance[j][k] += p[j] * q[k];
		}
		// With H = U S V^T, the optimal rotation is V D U^T, where D = diag(1, 1, sign).
		SingularValueDecomposition svd = new SingularValueDecomposition(new Array2DRowRealMatrix(covariance, false));
		double[][] u = svd.getU().getData(), v = svd.getV().getData();
		// the sign that keeps the result a proper rotation rather than a reflection
		double[] sign = { 1.0, 1.0, Math.signum(new LUDecomposition(svd.getU()).getDeterminant()
				* new LUDecomposition(svd.getV()).getDeterminant()) };
		// rotation[j][k] = sum over l of V[j][l] sign[l] U[k][l], which is V diag(sign) U^T.
		double[][] rotation = new double[3][3];
		for (int j = 0; j < 3; j++)
			for (int k = 0; k < 3; k++)
				for (int l = 0; l < 3; l++)
					rotation[j][k] += v[j][l] * sign[l] * u[k][l];
		Rototranslation transformation = new Rototranslation();
		transformation.setRot(rotation[0], rotation[1], rotation[2]);
		// x' = R (x - movingCenter) + fixedCenter, so the centred moving points are rotated onto
		// the fixed centre.
		transformation.setTranslBefore(movingCenter);
		transformation.setTranslAfter(fixedCenter);
		// The deviation is measured on the transformed points. For an empty set every mean divides
		// 0 by 0 and the result is NaN.
		double sum = 0.0;
		for (int i = 0; i < moving.length; i++) {
			double d = transformation.transformCopy(moving[i]).distance(fixed[i]);
			sum += d * d;
		}
		return new TwoTuple<Double, Rototranslation>(Math.sqrt(sum / moving.length), transformation);
	}
}
