package jbcl.calc.numeric.functions;

/**
 * A function moved by xShift along x and by yShift along y: g(x) = f(x - xShift) + yShift.
 */
public class ShiftedFunction implements Function {

	private final Function f;
	private final double xShift, yShift;

	public ShiftedFunction(Function f, double xShift, double yShift) {
		this.f = f;
		this.xShift = xShift;
		this.yShift = yShift;
	}

	@Override
	public double evaluate(double x) {
		// g(xShift) = f(0) + yShift; e.g. xShift 2 moves the value at 0 to x = 2.
		return f.evaluate(x - xShift) + yShift;
	}

	@Override
	public ShiftedFunction clone() {
		// The wrapped function is cloned too, so the copy does not share its state.
		return new ShiftedFunction(f.clone(), xShift, yShift);
	}
}
