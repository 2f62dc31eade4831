/*
 * Answers each method of IntConstantsSet with one static int field of ConstantTable, so the values
 * live in ConstantTable and this class only chooses which field backs which method. No method
 * takes an argument, computes anything or touches state, and the class declares no fields, so
 * every instance returns the same results and calls may come in any order. Being final, the class
 * cannot be subclassed to swap a field, so changing a mapping means editing the return statement
 * here.
 */
package app.constants;

import tables.ConstantTable;
import contracts.IntConstantsSet;

/** Maps every entry of {@link IntConstantsSet} to its own constant in {@link ConstantTable}. */
public final class ConstantsSetFive implements IntConstantsSet {

	@Override
	public int Y(){  
return ConstantTable.O8; 

	}

	@Override
	public int k0(){  
return ConstantTable.N8; 

	}

	@Override
	public int M(){  
return ConstantTable.c9; 

	}

	@Override
	public int x(){  
return ConstantTable.I8; 

	}

	@Override
	public int r(){  
return ConstantTable.F8; 

	}

	@Override
	public int y(){  
return ConstantTable.H8; 

	}

	@Override
	public int a0(){  
return ConstantTable.P8; 

	}

	@Override
	public int f0(){  
return ConstantTable.X8; 

	}

	@Override
	public int A(){  
return ConstantTable.k9; 

	}

	@Override
	public int p(){  
return ConstantTable.x9; 

	}

	@Override
	public int z(){  
return ConstantTable.R8; 

	}

	@Override
	public int t(){  
return ConstantTable.s9; 

	}

	@Override
	public int R(){  
return ConstantTable.d9; 

	}

	@Override
	public int e(){  
return ConstantTable.e9; 

	}

	@Override
	public int P(){  
return ConstantTable.f9; 

	}

	@Override
	public int I(){  
return ConstantTable.t9; 

	}

	@Override
	public int j0(){  
return ConstantTable.Q8; 

	}

	@Override
	public int c(){  
return ConstantTable.u9; 

	}

	@Override
	public int o(){  
return ConstantTable.Z8; 

	}

	@Override
	public int X(){  
return ConstantTable.v9; 

	}

	@Override
	public int N(){  
return ConstantTable.V8; 

	}

	@Override
	public int Q(){  
return ConstantTable.j9; 

	}

	/**
	 * The same method reads a different field in each sibling class: s() reads Y8 here, Y4 in
	 * ConstantsSetOne and T5 in ConstantsSetTwo, so the implementation a caller holds decides
	 * every value it gets.
	 */
	@Override
	public int s(){  
return ConstantTable.Y8; 

	}

	@Override
	public int q(){  
return ConstantTable.S8; 

	}

	@Override
	public int D(){  
return ConstantTable.m9; 

	}

	@Override
	public int H(){  
return ConstantTable.h9; 

	}

	@Override
	public int h(){  
return ConstantTable.l9; 

	}

	@Override
	public int F(){  
return ConstantTable.J8; 

	}

	@Override
	public int m(){  
return ConstantTable.w9; 

	}

	@Override
	public int W(){  
return ConstantTable.G8; 

	}

	@Override
	public int b(){  
return ConstantTable.b9; 

	}

	@Override
	public int E(){  
return ConstantTable.L8; 

	}

	@Override
	public int T(){  
return ConstantTable.E8; 

	}

	@Override
	public int C(){  
return ConstantTable.U8; 

	}

	@Override
	public int U(){  
return ConstantTable.i9; 

	}

	@Override
	public int O(){  
return ConstantTable.p9; 

	}

	@Override
	public int G(){  
return ConstantTable.o9; 

	}

	@Override
	public int d(){  
return ConstantTable.g9; 

	}

	@Override
	public int l(){  
return ConstantTable.W8; 

	}

	@Override
	public int K(){  
return ConstantTable.n9; 

	}

	@Override
	public int a(){  
return ConstantTable.q9; 

	}

	@Override
	public int c0(){  
return ConstantTable.T8; 

	}

	@Override
	public int d0(){  
return ConstantTable.r9; 

	}

	@Override
	public int f(){  
return ConstantTable.a9; 

	}

	@Override
	public int j(){  
return ConstantTable.K8; 

	}

	/**
	 * Every field this class reads has a name ending in 8 or 9; m0() here reads M8, where the
	 * siblings read M4, H5, C6, D7, H9 and Ca.
	 */
	@Override
	public int m0(){  
return ConstantTable.M8; 

	}

}
