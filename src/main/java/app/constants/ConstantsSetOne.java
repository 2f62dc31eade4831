/*
 * Backs every IntConstantsSet method with a single static int field of ConstantTable and with
 * nothing else: there are no arguments, no arithmetic and no fields of its own. The values
 * therefore come straight from ConstantTable, and which field answers which method is the only
 * thing this class decides. Instances carry no state, so any instance gives the same answers, and
 * the order of calls does not matter.
 */
package app.constants;

import tables.ConstantTable;
import contracts.IntConstantsSet;

/** Maps every entry of {@link IntConstantsSet} to its own constant in {@link ConstantTable}. */
public final class ConstantsSetOne implements IntConstantsSet {

	/**
	 * Y() reads O4 here, while the sibling classes read J5, E6, F7, O8, J9 and Ea for the same
	 * method. Handing a caller a different implementation therefore changes every value it
	 * receives at once.
	 */
	@Override
	public int Y(){  
return ConstantTable.O4; 

	}

	@Override
	public int k0(){  
return ConstantTable.N4; 

	}

	@Override
	public int M(){  
return ConstantTable.c5; 

	}

	@Override
	public int x(){  
return ConstantTable.I4; 

	}

	@Override
	public int r(){  
return ConstantTable.F4; 

	}

	@Override
	public int y(){  
return ConstantTable.H4; 

	}

	@Override
	public int a0(){  
return ConstantTable.P4; 

	}

	@Override
	public int f0(){  
return ConstantTable.X4; 

	}

	@Override
	public int A(){  
return ConstantTable.k5; 

	}

	@Override
	public int p(){  
return ConstantTable.x5; 

	}

	@Override
	public int z(){  
return ConstantTable.R4; 

	}

	@Override
	public int t(){  
return ConstantTable.s5; 

	}

	@Override
	public int R(){  
return ConstantTable.d5; 

	}

	@Override
	public int e(){  
return ConstantTable.e5; 

	}

	@Override
	public int P(){  
return ConstantTable.f5; 

	}

	@Override
	public int I(){  
return ConstantTable.t5; 

	}

	@Override
	public int j0(){  
return ConstantTable.Q4; 

	}

	@Override
	public int c(){  
return ConstantTable.u5; 

	}

	@Override
	public int o(){  
return ConstantTable.Z4; 

	}

	@Override
	public int X(){  
return ConstantTable.v5; 

	}

	@Override
	public int N(){  
return ConstantTable.V4; 

	}

	@Override
	public int Q(){  
return ConstantTable.j5; 

	}

	@Override
	public int s(){  
return ConstantTable.Y4; 

	}

	@Override
	public int q(){  
return ConstantTable.S4; 

	}

	@Override
	public int D(){  
return ConstantTable.m5; 

	}

	@Override
	public int H(){  
return ConstantTable.h5; 

	}

	@Override
	public int h(){  
return ConstantTable.l5; 

	}

	@Override
	public int F(){  
return ConstantTable.J4; 

	}

	/**
	 * From C() on, the methods are listed in a different order than in the other single-interface
	 * classes. Source order has no effect, because callers reach each method by its name.
	 */
	@Override
	public int C(){  
return ConstantTable.U4; 

	}

	@Override
	public int E(){  
return ConstantTable.L4; 

	}

	@Override
	public int G(){  
return ConstantTable.o5; 

	}

	@Override
	public int K(){  
return ConstantTable.n5; 

	}

	@Override
	public int O(){  
return ConstantTable.p5; 

	}

	@Override
	public int T(){  
return ConstantTable.E4; 

	}

	@Override
	public int U(){  
return ConstantTable.i5; 

	}

	@Override
	public int W(){  
return ConstantTable.G4; 

	}

	@Override
	public int a(){  
return ConstantTable.q5; 

	}

	@Override
	public int b(){  
return ConstantTable.b5; 

	}

	@Override
	public int c0(){  
return ConstantTable.T4; 

	}

	@Override
	public int d(){  
return ConstantTable.g5; 

	}

	@Override
	public int d0(){  
return ConstantTable.r5; 

	}

	@Override
	public int f(){  
return ConstantTable.a5; 

	}

	@Override
	public int j(){  
return ConstantTable.K4; 

	}

	@Override
	public int l(){  
return ConstantTable.W4; 

	}

	@Override
	public int m(){  
return ConstantTable.w5; 

	}

	/**
	 * Every field read in this class has a name ending in 4 or 5; m0() here reads M4.
	 */
	@Override
	public int m0(){  
return ConstantTable.M4; 

	}

}
