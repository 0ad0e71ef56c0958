package jbcl.calc.alignment;

import java.util.ArrayList;
import java.util.List;

import jbcl.calc.structural.Crmsd;
import jbcl.calc.structural.transformations.Rototranslation;
import jbcl.data.basic.TwoTuple;
import jbcl.data.types.PdbAtom;
import jbcl.data.types.Vector3D;

/**
 * A set of pairs of matching atoms between a query and a target structure, and the superposition of
 * the query onto the target that they define.
 */
public class StructureMatch {

	private final PdbAtom[] query, target;
	/**
	 * Parallel lists: entry i of each forms one pair, so both always have the same size.
	 */
	private final List<PdbAtom> queryMatched = new ArrayList<PdbAtom>(), targetMatched = new ArrayList<PdbAtom>();

	public StructureMatch(PdbAtom[] query, PdbAtom[] target) {
		this.query = query;
		this.target = target;
	}

	/** Matches the atom of the query at the first index with the atom of the target at the second */
	public StructureMatch setMatchingPair(int queryIndex, int targetIndex) {
		return setMatchingPair(query[queryIndex], target[targetIndex]);
	}

	/**
	 * Pairs are not checked for duplicates. Returns this so calls can be chained.
	 */
	public StructureMatch setMatchingPair(PdbAtom queryAtom, PdbAtom targetAtom) {
		queryMatched.add(queryAtom);
		targetMatched.add(targetAtom);
		return this;
	}

	/** The crmsd over the matched pairs and the rototranslation that moves the query onto the target */
	public TwoTuple<Double, Rototranslation> getOptimalCrmsdTransformation() {
		// The matched atoms are passed as points, in the order their pairs were added.
		return Crmsd.optimalSuperposition(queryMatched.toArray(new Vector3D[0]), targetMatched.toArray(new Vector3D[0]));
	}

	/** The serial numbers of the matched atoms, e.g. "[ 1:3  2:4 ]" */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder("[");
		for (int i = 0; i < queryMatched.size(); i++)
			text.append(' ').append(queryMatched.get(i).id).append(':').append(targetMatched.get(i).id).append(' ');
		return text.append(']').toString();
	}
}
