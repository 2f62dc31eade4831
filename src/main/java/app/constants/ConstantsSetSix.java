/*
 * Maps each IntConstantsSet method to one static int field of ConstantTable and returns that field
 * unchanged. The class declares no fields and its methods take no input, so every instance answers
 * alike and calls need no particular order. The fields read here have names ending in 9 or a.
 * Since the class is final, changing which field a method returns means editing that method here.
 */
package app.constants;

import tables.ConstantTable;
import contracts.IntConstantsSet;

/** Maps every entry of {@link IntConstantsSet} to its own constant in {@link ConstantTable}. */
public final class ConstantsSetSix implements IntConstantsSet {

	@Override
	public int Y(){  
return ConstantTable.J9; 

	}

	@Override
	public int k0(){  
return ConstantTable.I9; 

	}

	@Override
	public int M(){  
return ConstantTable.X9; 

	}

	@Override
	public int x(){  
return ConstantTable.D9; 

	}

	@Override
	public int r(){  
return ConstantTable.A9; 

	}

	@Override
	public int y(){  
return ConstantTable.C9; 

	}

	@Override
	public int a0(){  
return ConstantTable.K9; 

	}

	@Override
	public int f0(){  
return ConstantTable.S9; 

	}

	/**
	 * A() reads fa here, while the same method reads k5, f6, a7, d8, k9 and ab in the sibling
	 * classes. Which implementation a caller is given therefore fixes every value it sees.
	 */
	@Override
	public int A(){  
return ConstantTable.fa; 

	}

	@Override
	public int p(){  
return ConstantTable.sa; 

	}

	@Override
	public int z(){  
return ConstantTable.M9; 

	}

	@Override
	public int t(){  
return ConstantTable.na; 

	}

	@Override
	public int R(){  
return ConstantTable.Y9; 

	}

	@Override
	public int e(){  
return ConstantTable.Z9; 

	}

	@Override
	public int P(){  
return ConstantTable.aa; 

	}

	@Override
	public int I(){  
return ConstantTable.oa; 

	}

	@Override
	public int j0(){  
return ConstantTable.L9; 

	}

	@Override
	public int c(){  
return ConstantTable.pa; 

	}

	@Override
	public int o(){  
return ConstantTable.U9; 

	}

	@Override
	public int X(){  
return ConstantTable.qa; 

	}

	@Override
	public int N(){  
return ConstantTable.Q9; 

	}

	@Override
	public int Q(){  
return ConstantTable.ea; 

	}

	@Override
	public int s(){  
return ConstantTable.T9; 

	}

	@Override
	public int q(){  
return ConstantTable.N9; 

	}

	@Override
	public int D(){  
return ConstantTable.ha; 

	}

	@Override
	public int H(){  
return ConstantTable.ca; 

	}

	@Override
	public int h(){  
return ConstantTable.ga; 

	}

	@Override
	public int F(){  
return ConstantTable.E9; 

	}

	@Override
	public int m(){  
return ConstantTable.ra; 

	}

	@Override
	public int W(){  
return ConstantTable.B9; 

	}

	@Override
	public int b(){  
return ConstantTable.W9; 

	}

	@Override
	public int E(){  
return ConstantTable.G9; 

	}

	@Override
	public int T(){  
return ConstantTable.z9; 

	}

	@Override
	public int C(){  
return ConstantTable.P9; 

	}

	@Override
	public int U(){  
return ConstantTable.da; 

	}

	@Override
	public int O(){  
return ConstantTable.ka; 

	}

	@Override
	public int G(){  
return ConstantTable.ja; 

	}

	@Override
	public int d(){  
return ConstantTable.ba; 

	}

	@Override
	public int l(){  
return ConstantTable.R9; 

	}

	@Override
	public int K(){  
return ConstantTable.ia; 

	}

	@Override
	public int a(){  
return ConstantTable.la; 

	}

	@Override
	public int c0(){  
return ConstantTable.O9; 

	}

	@Override
	public int d0(){  
return ConstantTable.ma; 

	}

	@Override
	public int f(){  
return ConstantTable.V9; 

	}

	@Override
	public int j(){  
return ConstantTable.F9; 

	}

	@Override
	public int m0(){  
return ConstantTable.H9; 

	}

}
