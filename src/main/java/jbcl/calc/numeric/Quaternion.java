/*
 * Implements quaternion arithmetic on four immutable components. Every operation returns a new
 * Quaternion and leaves both operands unchanged, and divides is built from inverse and times.
 */
package jbcl.calc.numeric;

/**
 * An immutable quaternion x0 + x1*i + x2*j + x3*k.
 */
public class Quaternion {

	private final double x0, x1, x2, x3;

	public Quaternion(double x0, double x1, double x2, double x3) {
		this.x0 = x0;
		this.x1 = x1;
		this.x2 = x2;
		this.x3 = x3;
	}

	public double norm() {
		return Math.sqrt(x0 * x0 + x1 * x1 + x2 * x2 + x3 * x3);
	}

	public Quaternion conjugate() {
		return new Quaternion(x0, -x1, -x2, -x3);
	}

	public Quaternion plus(Quaternion b) {
		return new Quaternion(x0 + b.x0, x1 + b.x1, x2 + b.x2, x3 + b.x3);
	}

	/** The Hamilton product this * b */
	public Quaternion times(Quaternion b) {
		// The Hamilton product does not commute: for i = (0,1,0,0) and j = (0,0,1,0), i.times(j)
		// gives k = (0,0,0,1), while j.times(i) gives -k.
		return new Quaternion(x0 * b.x0 - x1 * b.x1 - x2 * b.x2 - x3 * b.x3,
				x0 * b.x1 + x1 * b.x0 + x2 * b.x3 - x3 * b.x2,
				x0 * b.x2 - x1 * b.x3 + x2 * b.x0 + x3 * b.x1,
				x0 * b.x3 + x1 * b.x2 - x2 * b.x1 + x3 * b.x0);
	}

	/** b divided from the left by this quaternion: this^-1 * b */
	public Quaternion divides(Quaternion b) {
		return inverse().times(b);
	}

	public Quaternion inverse() {
		// d is the squared norm, so the inverse is the conjugate scaled by 1/d; (0,1,0,0) inverts
		// to (0,-1,0,0), and a zero quaternion yields infinite or NaN components.
		double d = x0 * x0 + x1 * x1 + x2 * x2 + x3 * x3;
		return new Quaternion(x0 / d, -x1 / d, -x2 / d, -x3 / d);
	}

	public double getX0() {
		return x0;
	}

	public double getX1() {
		return x1;
	}

	public double getX2() {
		return x2;
	}

	public double getX3() {
		return x3;
	}
}
