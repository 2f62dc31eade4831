/*
 * Turns each IntConstantsSet method into a read of one static int field of ConstantTable. The
 * class holds no fields and does no work beyond that read, so results depend neither on which
 * instance is used nor on the order of calls. Every field it reads has a name ending in a or b. As
 * a final class it cannot be subclassed, so a mapping changes only where its return statement is
 * written.
 */
package app.constants;

import tables.ConstantTable;
import contracts.IntConstantsSet;

/** Maps every entry of {@link IntConstantsSet} to its own constant in {@link ConstantTable}. */
public final class ConstantsSetSeven implements IntConstantsSet {

	@Override
	public int Y(){  
return ConstantTable.Ea; 

	}

	@Override
	public int k0(){  
return ConstantTable.Da; 

	}

	@Override
	public int M(){  
return ConstantTable.Sa; 

	}

	@Override
	public int x(){  
return ConstantTable.ya; 

	}

	@Override
	public int r(){  
return ConstantTable.va; 

	}

	@Override
	public int y(){  
return ConstantTable.xa; 

	}

	@Override
	public int a0(){  
return ConstantTable.Fa; 

	}

	@Override
	public int f0(){  
return ConstantTable.Na; 

	}

	@Override
	public int A(){  
return ConstantTable.ab; 

	}

	@Override
	public int p(){  
return ConstantTable.nb; 

	}

	@Override
	public int z(){  
return ConstantTable.Ha; 

	}

	@Override
	public int t(){  
return ConstantTable.ib; 

	}

	@Override
	public int R(){  
return ConstantTable.Ta; 

	}

	@Override
	public int e(){  
return ConstantTable.Ua; 

	}

	@Override
	public int P(){  
return ConstantTable.Va; 

	}

	@Override
	public int I(){  
return ConstantTable.jb; 

	}

	@Override
	public int j0(){  
return ConstantTable.Ga; 

	}

	@Override
	public int c(){  
return ConstantTable.kb; 

	}

	@Override
	public int o(){  
return ConstantTable.Pa; 

	}

	@Override
	public int X(){  
return ConstantTable.lb; 

	}

	@Override
	public int N(){  
return ConstantTable.La; 

	}

	@Override
	public int Q(){  
return ConstantTable.Za; 

	}

	@Override
	public int s(){  
return ConstantTable.Oa; 

	}

	@Override
	public int q(){  
return ConstantTable.Ia; 

	}

	@Override
	public int D(){  
return ConstantTable.cb; 

	}

	@Override
	public int H(){  
return ConstantTable.Xa; 

	}

	@Override
	public int h(){  
return ConstantTable.bb; 

	}

	@Override
	public int F(){  
return ConstantTable.za; 

	}

	@Override
	public int m(){  
return ConstantTable.mb; 

	}

	@Override
	public int W(){  
return ConstantTable.wa; 

	}

	@Override
	public int b(){  
return ConstantTable.Ra; 

	}

	@Override
	public int E(){  
return ConstantTable.Ba; 

	}

	@Override
	public int T(){  
return ConstantTable.ua; 

	}

	@Override
	public int C(){  
return ConstantTable.Ka; 

	}

	@Override
	public int U(){  
return ConstantTable.Ya; 

	}

	@Override
	public int O(){  
return ConstantTable.fb; 

	}

	@Override
	public int G(){  
return ConstantTable.eb; 

	}

	@Override
	public int d(){  
return ConstantTable.Wa; 

	}

	@Override
	public int l(){  
return ConstantTable.Ma; 

	}

	@Override
	public int K(){  
return ConstantTable.db; 

	}

	@Override
	public int a(){  
return ConstantTable.gb; 

	}

	@Override
	public int c0(){  
return ConstantTable.Ja; 

	}

	@Override
	public int d0(){  
return ConstantTable.hb; 

	}

	@Override
	public int f(){  
return ConstantTable.Qa; 

	}

	/**
	 * j() reads Aa here, while the same method reads K4, F5, A6, B7, K8 and F9 in the sibling
	 * classes.
	 */
	@Override
	public int j(){  
return ConstantTable.Aa; 

	}

	@Override
	public int m0(){  
return ConstantTable.Ca; 

	}

}
