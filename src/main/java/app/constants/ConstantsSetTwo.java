/*
 * Returns, for each IntConstantsSet method, one static int field of ConstantTable and does nothing
 * more. No method takes arguments or keeps state, and the class has no fields, so the answers are
 * the same from any instance and in any call order. The fields read here all have names ending in
 * 5 or 6. Being final, the class can change a mapping only by editing its return statement.
 */
package app.constants;

import tables.ConstantTable;
import contracts.IntConstantsSet;

/** Maps every entry of {@link IntConstantsSet} to its own constant in {@link ConstantTable}. */
public final class ConstantsSetTwo implements IntConstantsSet {

	@Override
	public int Y(){  
return ConstantTable.J5; 

	}

	@Override
	public int k0(){  
return ConstantTable.I5; 

	}

	@Override
	public int M(){  
return ConstantTable.X5; 

	}

	@Override
	public int x(){  
return ConstantTable.D5; 

	}

	@Override
	public int r(){  
return ConstantTable.A5; 

	}

	@Override
	public int y(){  
return ConstantTable.C5; 

	}

	@Override
	public int a0(){  
return ConstantTable.K5; 

	}

	@Override
	public int f0(){  
return ConstantTable.S5; 

	}

	@Override
	public int A(){  
return ConstantTable.f6; 

	}

	@Override
	public int p(){  
return ConstantTable.s6; 

	}

	@Override
	public int z(){  
return ConstantTable.M5; 

	}

	/**
	 * t() reads n6 here, while the same method reads s5, i7, l8, s9, na and ib in the sibling
	 * classes. Swapping implementations therefore changes every value at once.
	 */
	@Override
	public int t(){  
return ConstantTable.n6; 

	}

	@Override
	public int R(){  
return ConstantTable.Y5; 

	}

	@Override
	public int e(){  
return ConstantTable.Z5; 

	}

	@Override
	public int P(){  
return ConstantTable.a6; 

	}

	@Override
	public int I(){  
return ConstantTable.o6; 

	}

	@Override
	public int j0(){  
return ConstantTable.L5; 

	}

	@Override
	public int c(){  
return ConstantTable.p6; 

	}

	@Override
	public int o(){  
return ConstantTable.U5; 

	}

	@Override
	public int X(){  
return ConstantTable.q6; 

	}

	@Override
	public int N(){  
return ConstantTable.Q5; 

	}

	@Override
	public int Q(){  
return ConstantTable.e6; 

	}

	@Override
	public int s(){  
return ConstantTable.T5; 

	}

	@Override
	public int q(){  
return ConstantTable.N5; 

	}

	@Override
	public int D(){  
return ConstantTable.h6; 

	}

	@Override
	public int H(){  
return ConstantTable.c6; 

	}

	@Override
	public int h(){  
return ConstantTable.g6; 

	}

	@Override
	public int F(){  
return ConstantTable.E5; 

	}

	@Override
	public int m(){  
return ConstantTable.r6; 

	}

	@Override
	public int W(){  
return ConstantTable.B5; 

	}

	@Override
	public int b(){  
return ConstantTable.W5; 

	}

	@Override
	public int E(){  
return ConstantTable.G5; 

	}

	@Override
	public int T(){  
return ConstantTable.z5; 

	}

	@Override
	public int C(){  
return ConstantTable.P5; 

	}

	@Override
	public int U(){  
return ConstantTable.d6; 

	}

	@Override
	public int O(){  
return ConstantTable.k6; 

	}

	@Override
	public int G(){  
return ConstantTable.j6; 

	}

	@Override
	public int d(){  
return ConstantTable.b6; 

	}

	@Override
	public int l(){  
return ConstantTable.R5; 

	}

	@Override
	public int K(){  
return ConstantTable.i6; 

	}

	@Override
	public int a(){  
return ConstantTable.l6; 

	}

	@Override
	public int c0(){  
return ConstantTable.O5; 

	}

	@Override
	public int d0(){  
return ConstantTable.m6; 

	}

	@Override
	public int f(){  
return ConstantTable.V5; 

	}

	@Override
	public int j(){  
return ConstantTable.F5; 

	}

	@Override
	public int m0(){  
return ConstantTable.H5; 

	}

}
