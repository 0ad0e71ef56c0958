package jbcl.data.types.selectors;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import jbcl.data.types.AAResidue;
import jbcl.data.types.PdbAtom;
import jbcl.data.types.Residue;
import jbcl.data.types.Structure;

/**
 * Selectors of the usual parts of a structure: alpha carbons, the backbone, amino acids and bases.
 * An atom selector's keepSelected removes the other atoms from their residues. A residue selector's
 * keepSelected chooses from all the residues that the structure's chains were given, not only from
 * those that an earlier selection left, so that selections of residues can follow each other.
 */
public class CommonSubstructureSelectors {

	/** Selects single atoms */
	public static class AtomSelector {

		private final Predicate<PdbAtom> rule;

		AtomSelector(Predicate<PdbAtom> rule) {
			this.rule = rule;
		}

		public boolean matches(PdbAtom atom) {
			return rule.test(atom);
		}

		public List<PdbAtom> getSelectedAtoms(Structure structure) {
			List<PdbAtom> selected = new ArrayList<PdbAtom>();
			// Atoms come in structure order: chain, then residue, then the order they were added.
			for (PdbAtom atom : structure.getAtomsArray())
				if (matches(atom))
					selected.add(atom);
			return selected;
		}

		/** Removes the atoms that are not selected */
		public void keepSelected(Structure structure) {
			// getAtoms gives each residue's own list, so removing from it changes the residue.
			// Empty residues stay.
			for (Residue r : structure.getResidues())
				r.getAtoms().removeIf(rule.negate());
		}
	}

	/** Selects whole residues; an atom matches when its residue does */
	public static class ResidueSelector extends AtomSelector {

		private final Predicate<Residue> residueRule;

		ResidueSelector(Predicate<Residue> residueRule) {
			// An atom with no owning residue never matches.
			super(atom -> atom.owner != null && residueRule.test(atom.owner));
			this.residueRule = residueRule;
		}

		/** Keeps the selected residues, chosen from all that the chains were given */
		@Override
		public void keepSelected(Structure structure) {
			// The structure chooses from all residues its chains were given, so residues dropped
			// earlier can come back.
			structure.keepResidues(residueRule);
		}
	}

	/**
	 * Padded four-character names, matched exactly against atomName.
	 */
	private final static List<String> BACKBONE = Arrays.asList(" N  ", " CA ", " C  ", " O  ");

	/**
	 * Any atom named CA matches, whatever its residue.
	 */
	public final static AtomSelector selectCaAtoms = new AtomSelector(atom -> atom.atomName.equals(" CA "));
	/** N, CA, C and O of amino acids */
	public final static AtomSelector selectBackbone = new AtomSelector(
			atom -> atom.owner instanceof AAResidue && BACKBONE.contains(atom.atomName));
	/**
	 * Residues of other kinds are dropped, and chains left empty are no longer listed.
	 */
	public final static ResidueSelector selectAminoAcids = new ResidueSelector(r -> r instanceof AAResidue);
	public final static ResidueSelector selectBases = new ResidueSelector(r -> r.residueType.isNucleotide);
}
