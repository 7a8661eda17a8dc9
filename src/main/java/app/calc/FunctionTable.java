/*
 * Static table pairing function names with integer codes and a flag word. Codes are not in array
 * order, so a lookup must search by name rather than use an index.
 */
package app.calc;

	public class FunctionTable {
	
	 /**
	  * Plain name, code and flags record; the two-argument constructor leaves flags at 0.
	  */
	 static class FunctionEntry {
		 public String name ;
		 public int code ;
		 /**
		  * Set to 1 only for diff, lim, eval, fzero, integ and sum.
		  */
		 public int flags ;
	
		 public FunctionEntry(String n, int p) {
			name = n ;
			code = p ;
			flags = 0 ;
		}
		
		 public FunctionEntry(String n, int p, int f) {
			name = n ;
			code = p ;
			flags = f ;
		}
	}
	
	
	 /**
	  * "gamma" and "Γ" both carry code 150, so either spelling maps to the same code. This matches
	  * FunctionClickListener, which inserts Γ for gamma.
	  */
	 public final static FunctionEntry [] FUNCTIONS = {
	
		new FunctionEntry ("gamma", 150),
		new FunctionEntry ("Γ", 150),
		new FunctionEntry ("floor", 160),
		new FunctionEntry ("ceil", 170),
		new FunctionEntry ("reg", 180),
		new FunctionEntry ("diff", 220, 1),
		new FunctionEntry ("lim", 230, 1), 
		new FunctionEntry ("eval", 240, 1), 
		new FunctionEntry ("fzero", 250, 1), 
		new FunctionEntry ("integ", 260, 1), 
		new FunctionEntry ("exp", 10),
		new FunctionEntry ("ln", 20),
		new FunctionEntry ("re", 30),
		new FunctionEntry ("im", 40),
		new FunctionEntry ("sqrt", 50),
		new FunctionEntry ("abs", 60),
		new FunctionEntry ("norm", 70),
		new FunctionEntry ("conj",  190),
		new FunctionEntry ("rand",  200),
		new FunctionEntry ("round",  210),


		new FunctionEntry ("arg", 80),
		new FunctionEntry ("sin", 90),
		new FunctionEntry ("cos", 100),
		new FunctionEntry ("tan", 110),
		new FunctionEntry ("asin", 120),
		new FunctionEntry ("acos", 130),
		new FunctionEntry ("atan", 140),

		new FunctionEntry ("sum", 270, 1),
		new FunctionEntry ("perm", 280),
		new FunctionEntry ("randInt", 430),
		new FunctionEntry ("remn", 440),

		new FunctionEntry ("lg", 330),
		new FunctionEntry ("max", 340),
		new FunctionEntry ("min", 350),
		new FunctionEntry ("fact", 360),
		new FunctionEntry ("prime", 370),
		new FunctionEntry ("isPrime", 380),
		new FunctionEntry ("gcd", 390),
		new FunctionEntry ("lcm", 400),
		new FunctionEntry ("log", 410),
		new FunctionEntry ("sign", 420),
		new FunctionEntry ("root", 450),

		new FunctionEntry ("comb", 290) ,
		new FunctionEntry ("prec", 300),
		new FunctionEntry ("base", 310),
		new FunctionEntry ("cbrt", 320),

	} ;
}
