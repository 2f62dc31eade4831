/*
 * Serves three interfaces at once, answering each of their methods with a single static int field
 * of ConstantTable and doing nothing else. There are no arguments, no arithmetic and no fields, so
 * the result of a call depends only on which method is called and never on the instance or on
 * earlier calls. The methods are not grouped by interface in the source. One instance can be
 * passed wherever IntConstantsSet, IntConstantsSetExtra or IntConstantsSetMore is expected, and a
 * caller typed as one of them sees only that interface's methods. Because the class is final, a
 * mapping changes only by editing its return statement here.
 */
package app.constants;

import tables.ConstantTable;
import contracts.IntConstantsSet;
import contracts.IntConstantsSetExtra;
import contracts.IntConstantsSetMore;

/** Maps every entry of its three interfaces to its own constant in {@link ConstantTable}. */
public final class ConstantsSetFour implements IntConstantsSet, IntConstantsSetExtra, IntConstantsSetMore {

	@Override
	public int e(){  
return ConstantTable.W7; 

	}

	@Override
	public int y(){  
return ConstantTable.y7; 

	}

	@Override
	public int N(){  
return ConstantTable.M7; 

	}

	@Override
	public int M(){  
return ConstantTable.U7; 

	}

	@Override
	public int x(){  
return ConstantTable.z7; 

	}

	@Override
	public int a0(){  
return ConstantTable.G7; 

	}

	/**
	 * l0() and several others, such as J(), h0() and S(), appear here but in none of the
	 * single-interface sibling classes. Replacing this class with one of those siblings as the
	 * concrete type therefore loses these methods.
	 */
	@Override
	public int l0(){  
return ConstantTable.x8; 

	}

	@Override
	public int J(){  
return ConstantTable.u8; 

	}

	@Override
	public int A(){  
return ConstantTable.d8; 

	}

	@Override
	public int h0(){  
return ConstantTable.p8; 

	}

	@Override
	public int F(){  
return ConstantTable.A7; 

	}

	@Override
	public int C(){  
return ConstantTable.L7; 

	}

	@Override
	public int f0(){  
return ConstantTable.P7; 

	}

	@Override
	public int p(){  
return ConstantTable.C8; 

	}

	@Override
	public int d0(){  
return ConstantTable.k8; 

	}

	@Override
	public int E(){  
return ConstantTable.C7; 

	}

	@Override
	public int H(){  
return ConstantTable.Z7; 

	}

	@Override
	public int z(){  
return ConstantTable.I7; 

	}

	@Override
	public int S(){  
return ConstantTable.s8; 

	}

	@Override
	public int L(){  
return ConstantTable.p7; 

	}

	@Override
	public int Q(){  
return ConstantTable.b8; 

	}

	@Override
	public int g0(){  
return ConstantTable.A8; 

	}

	@Override
	public int d(){  
return ConstantTable.Y7; 

	}

	@Override
	public int h(){  
return ConstantTable.e8; 

	}

	@Override
	public int j(){  
return ConstantTable.B7; 

	}

	@Override
	public int O(){  
return ConstantTable.i8; 

	}

	@Override
	public int j0(){  
return ConstantTable.H7; 

	}

	@Override
	public int c0(){  
return ConstantTable.K7; 

	}

	@Override
	public int s(){  
return ConstantTable.Q7; 

	}

	@Override
	public int T(){  
return ConstantTable.v7; 

	}

	@Override
	public int t(){  
return ConstantTable.l8; 

	}

	@Override
	public int g(){  
return ConstantTable.z8; 

	}

	@Override
	public int b0(){  
return ConstantTable.O7; 

	}

	@Override
	public int v(){  
return ConstantTable.t8; 

	}

	@Override
	public int c(){  
return ConstantTable.n8; 

	}

	@Override
	public int n0(){  
return ConstantTable.s7; 

	}

	@Override
	public int U(){  
return ConstantTable.a8; 

	}

	@Override
	public int R(){  
return ConstantTable.V7; 

	}

	@Override
	public int Z(){  
return ConstantTable.v8; 

	}

	@Override
	public int u(){  
return ConstantTable.t7; 

	}

	@Override
	public int B(){  
return ConstantTable.r7; 

	}

	@Override
	public int w(){  
return ConstantTable.q7; 

	}

	@Override
	public int W(){  
return ConstantTable.x7; 

	}

	@Override
	public int k(){  
return ConstantTable.c8; 

	}

	@Override
	public int f(){  
return ConstantTable.S7; 

	}

	@Override
	public int m0(){  
return ConstantTable.D7; 

	}

	@Override
	public int i0(){  
return ConstantTable.y8; 

	}

	@Override
	public int D(){  
return ConstantTable.f8; 

	}

	@Override
	public int G(){  
return ConstantTable.h8; 

	}

	@Override
	public int I(){  
return ConstantTable.m8; 

	}

	@Override
	public int K(){  
return ConstantTable.g8; 

	}

	@Override
	public int P(){  
return ConstantTable.X7; 

	}

	@Override
	public int V(){  
return ConstantTable.q8; 

	}

	@Override
	public int X(){  
return ConstantTable.o8; 

	}

	/**
	 * Y() reads F7 here, while the same method reads O4, J5, E6, O8, J9 and Ea in the sibling
	 * classes. The fields this class reads all have names ending in 7 or 8.
	 */
	@Override
	public int Y(){  
return ConstantTable.F7; 

	}

	@Override
	public int a(){  
return ConstantTable.j8; 

	}

	@Override
	public int b(){  
return ConstantTable.T7; 

	}

	@Override
	public int e0(){  
return ConstantTable.u7; 

	}

	@Override
	public int i(){  
return ConstantTable.w8; 

	}

	@Override
	public int k0(){  
return ConstantTable.E7; 

	}

	@Override
	public int l(){  
return ConstantTable.N7; 

	}

	@Override
	public int m(){  
return ConstantTable.B8; 

	}

	@Override
	public int n(){  
return ConstantTable.r8; 

	}

	@Override
	public int o(){  
return ConstantTable.R7; 

	}

	@Override
	public int q(){  
return ConstantTable.J7; 

	}

	@Override
	public int r(){  
return ConstantTable.w7; 

	}

}
