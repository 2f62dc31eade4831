/*
 * Supplies each IntConstantsSet value by returning one static int field of ConstantTable, with no
 * input, no calculation and no state of its own. Instances are therefore interchangeable, and
 * calls can be made in any order. The fields read here all have names ending in 6 or 7. The class
 * is final, so a mapping can only be changed by editing the return statement of its method.
 */
package app.constants;

import tables.ConstantTable;
import contracts.IntConstantsSet;

/** Maps every entry of {@link IntConstantsSet} to its own constant in {@link ConstantTable}. */
public final class ConstantsSetThree implements IntConstantsSet {

	@Override
	public int Y(){  
return ConstantTable.E6; 

	}

	@Override
	public int k0(){  
return ConstantTable.D6; 

	}

	@Override
	public int M(){  
return ConstantTable.S6; 

	}

	@Override
	public int x(){  
return ConstantTable.y6; 

	}

	@Override
	public int r(){  
return ConstantTable.v6; 

	}

	@Override
	public int y(){  
return ConstantTable.x6; 

	}

	@Override
	public int a0(){  
return ConstantTable.F6; 

	}

	@Override
	public int f0(){  
return ConstantTable.N6; 

	}

	@Override
	public int A(){  
return ConstantTable.a7; 

	}

	/**
	 * p() reads n7 here, while the sibling classes read x5, s6, C8, x9, sa and nb for the same
	 * method. Callers see these values only when they hold this implementation.
	 */
	@Override
	public int p(){  
return ConstantTable.n7; 

	}

	@Override
	public int z(){  
return ConstantTable.H6; 

	}

	@Override
	public int t(){  
return ConstantTable.i7; 

	}

	@Override
	public int R(){  
return ConstantTable.T6; 

	}

	@Override
	public int e(){  
return ConstantTable.U6; 

	}

	@Override
	public int P(){  
return ConstantTable.V6; 

	}

	@Override
	public int I(){  
return ConstantTable.j7; 

	}

	@Override
	public int j0(){  
return ConstantTable.G6; 

	}

	@Override
	public int c(){  
return ConstantTable.k7; 

	}

	@Override
	public int o(){  
return ConstantTable.P6; 

	}

	@Override
	public int X(){  
return ConstantTable.l7; 

	}

	@Override
	public int N(){  
return ConstantTable.L6; 

	}

	@Override
	public int Q(){  
return ConstantTable.Z6; 

	}

	@Override
	public int s(){  
return ConstantTable.O6; 

	}

	@Override
	public int q(){  
return ConstantTable.I6; 

	}

	@Override
	public int D(){  
return ConstantTable.c7; 

	}

	@Override
	public int H(){  
return ConstantTable.X6; 

	}

	@Override
	public int h(){  
return ConstantTable.b7; 

	}

	@Override
	public int F(){  
return ConstantTable.z6; 

	}

	@Override
	public int m(){  
return ConstantTable.m7; 

	}

	@Override
	public int W(){  
return ConstantTable.w6; 

	}

	@Override
	public int b(){  
return ConstantTable.R6; 

	}

	@Override
	public int E(){  
return ConstantTable.B6; 

	}

	@Override
	public int T(){  
return ConstantTable.u6; 

	}

	@Override
	public int C(){  
return ConstantTable.K6; 

	}

	@Override
	public int U(){  
return ConstantTable.Y6; 

	}

	@Override
	public int O(){  
return ConstantTable.f7; 

	}

	@Override
	public int G(){  
return ConstantTable.e7; 

	}

	@Override
	public int d(){  
return ConstantTable.W6; 

	}

	@Override
	public int l(){  
return ConstantTable.M6; 

	}

	@Override
	public int K(){  
return ConstantTable.d7; 

	}

	@Override
	public int a(){  
return ConstantTable.g7; 

	}

	@Override
	public int c0(){  
return ConstantTable.J6; 

	}

	@Override
	public int d0(){  
return ConstantTable.h7; 

	}

	@Override
	public int f(){  
return ConstantTable.Q6; 

	}

	@Override
	public int j(){  
return ConstantTable.A6; 

	}

	@Override
	public int m0(){  
return ConstantTable.C6; 

	}

}
