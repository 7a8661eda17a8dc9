/*
 * Complex number type with double real and imaginary parts, plus static arithmetic and elementary
 * functions that mostly return new instances rather than changing their arguments. Special cases
 * travel as values: a NaN-filled instance marks an undefined result, errorCode 3 marks a real-only
 * function given a complex input, and an infinite real part paired with a NaN imaginary part
 * prints as a plain signed ∞. toString formats through toDisplayString using the radix and digit
 * count in BigNumber's static fields, and caches the text in source.
 */
package app.calc;

import android.text.TextUtils;

import app.ocr.util.MiscUtils;

	public class Complex {
	 /**
	  * toString returns this text unchanged whenever it is non-empty. The String and boolean
	  * constructors fill it; otherwise toString builds it and stores it on the first call.
	  */
	 public String source = "" ;      // cache the source string
	 /**
	  * Stays 0 except on the NaN result that min and max return when given a complex argument,
	  * where it is set to 3.
	  */
	 public int errorCode = 0 ;

	 public double real, imag ;
	
	 /**
	  * Both parts NaN; pow uses this form for zero raised to a power whose real part is not
	  * positive, unless that power is a negative real.
	  */
	 public Complex () {
		 real = Double.NaN ; imag = Double.NaN ;
	}
	
	 public Complex (double re) {
		 real = re ; imag = 0 ;
	}
	
	
	 public Complex (double re, double im) {
		 real = re ; imag = im ;
	}
	
	 /**
	  * Unparsable text gives a NaN real part, but the text is still kept in source, so toString
	  * shows the original input.
	  */
	 public Complex (String s) {
		
		 source = s ;
		try {
			real = Double.parseDouble(source) ;
		} catch (Exception e) {
			real = Double.NaN ;
		}
		
		imag = 0 ;
	}
	
	 public Complex (boolean b) {
		
		 real = b? 1:0 ;
		imag = 0 ;
		
		source = b ? "true" : "false" ;
	}
	
	 // Pre-defined values
	
	 public static Complex E = new Complex(Math.E) ;
	 public static Complex PI = new Complex(Math.PI) ;
	 public static Complex I = new Complex(0, 1) ;
	 public static Complex INFINITY = new Complex(Double.POSITIVE_INFINITY) ;
	
	
	/**
	 * Convert a number to a display string in the current base.
	 */
	 public static String toDisplayString(double d) {
		if (Double.isNaN(d)) {
			return "nan" ;
		}

		if(Double.isInfinite(d)) {
			return d > 0 ? "\u221e" : "-\u221e" ;
		}
		
		// Plain decimal at full precision skips radix formatting and uses Java's own double text.
		if(BigNumber.base == 10 && BigNumber.baseDigits==BigNumber.precisionBits) {
			return Double.toString(d) ;
		}
		
		int base = BigNumber.base ;

		int baseDigits = BigNumber.baseDigits ;

		if (Double.isNaN(d)) {
			return "nan" ;
		}
		
		if (d == Double.POSITIVE_INFINITY) {
			return "\u221e" ;
		}
		
		if (d == Double.NEGATIVE_INFINITY) {
			return "-\u221e" ;
		}
		
		String numString = "" ;
		String prefix = d >= 0 ? "" : "-" ;
		double x = Math.abs(d) ;
		// Values at or above base^baseDigits, or at or below base^-baseDigits, switch to exponent
		// form. For example, in base 10 with 5 digits, 123456 is divided down to the mantissa
		// 1.23456 with exp 5, then printed as the formatted mantissa, then E, then 5.
		double max = Math.pow(base, baseDigits) ;
		double min = Math.pow(base, -baseDigits) ;
		
		if(x>=max || x<=min) {
			int exp = 0 ;
			while (x >= base) {
				x /= base ;
				exp ++ ;
			}
			
			while (x < 1) {
				x *= base ;
				exp -- ;
			}
			
			numString+=MiscUtils.formatNumberRadix(x, base, baseDigits) ;
			if(base==10) {
				numString+="E" ;
			} else {
				// Other bases take their exponent marker from this table at index base, so base
				// must be at most 16.
				char[] ct = "  \u2475\u2476\u2477\u2478\u2479\u247a\u247b\u247c\u247d\u247e\u247f\u2480\u2481\u2482\u2483" .toCharArray() ;
				numString+=ct[base] ;
			}
			return prefix+numString+exp ;
		} else {
			// Fixed-point form appends the same base marker after the digits; base 10 gets none.
			char ch = ' ' ;
			if(base!=10) {
				char[] ct = "  \u2475\u2476\u2477\u2478\u2479\u247a\u247b\u247c\u247d\u247e\u247f\u2480\u2481\u2482\u2483" .toCharArray() ;
				ch=ct[base] ;
			}
			return new StringBuilder(prefix).append(MiscUtils.formatNumberRadix(x,base,baseDigits)).append(base==10?"":ch).toString() ;
		}
	}

	 public static Complex max(Complex x, Complex y) {
		Complex z ;
		// Only purely real inputs are compared; any nonzero imaginary part gives a NaN result.
		if (x.imag == 0 && y.imag == 0) {
			z = new Complex(Math.max(x.real, y.real)) ;
		} else {
			z = new Complex() ;
			z.errorCode = 3 ;	// function does not support complex arguments
		}
		
		return z ;
	}

	 public static Complex min(Complex x, Complex y) {
		Complex z ;
		if (x.imag == 0 && y.imag == 0) {
			z = new Complex(Math.min(x.real, y.real)) ;
		} else {
			z = new Complex() ;
			z.errorCode = 3 ;	// function does not support complex arguments
		}
		
		return z ;
	}

	// Lanczos approximation coefficients for the Gamma function
	 public static double[] LANCZOS_COEF = {
		676.5203681218851,
		 -1259.1392167224028,
		 771.3234287776531,
		 -176.6150291621406,
		 12.507343278686905,
		 -0.13857109526572012,
		 9.984369578019572e-6,
		 1.5056327351493116e-7} ;
	
	// Series coefficients for the Gamma function near zero
	 public static double[] SERIES_COEF = {
		-0.5772156649015329,
		 0.9890559953279725,
		 0.9074790760808862,
		 0.9817280868344002,
		 0.9819950689031453,
		 0.9931491146212761} ;
	
	
	 
	// Helpers
	
	 public static boolean isFinite(double d) {
		return ! (Double.isNaN(d) || Double.isInfinite(d)) ;
	}
	
	 /**
	  * Zero has no defined angle, so it yields NaN rather than the 0 that atan2 would give.
	  */
	 public Complex arg() {
		if (imag == 0) {
			imag = 0 ;
			if (real == 0) {
				return new Complex(Double.NaN) ;
			}
		}
		
		return new Complex (Math.atan2(this.imag, this.real)) ;
	}
	
	 public boolean isFinite() {
		return isFinite(this.real) && isFinite(this.imag) ;
	}
	
	 public boolean isNaN() {
		return Double.isNaN(this.real) ;
	}
	
	 public boolean isInvalid() {
			return !isFinite(this.real) || !Double.isNaN(this.imag);
		}
	
	 public Complex abs() {
		return new Complex(Math.hypot(this.real, this.imag)) ;
	}
	
	 public double normSquared() {
		 double a, b ;
		// An infinite part yields +∞ even when the other part is NaN.
		if (Double.isInfinite(this.real) || Double.isInfinite(this.imag)) {
			a = Double.POSITIVE_INFINITY ;
		} else {
			a = this.real * this.real + this.imag * this.imag ;
		}
		
		return a ;
	}
	
	 // Operations
	
	 public static Complex add(Complex x, Complex y) {
		 Complex z = new Complex(
			x.real + y.real,
			x.imag + y.imag) ;
		return z ;
	}
	
	 public static Complex atan(Complex x) {
		if (x.real == Double.POSITIVE_INFINITY) {
			return new Complex(Math.PI/2) ;
		} else if (x.real == Double.NEGATIVE_INFINITY) {
			return new Complex(-Math.PI/2) ;
		}
		
		// z1 = 1+ix and z2 = 1-ix, and atan(x) = (i/2)(ln z2 - ln z1). For x = 1, the args are π/4
		// and -π/4, giving π/4 + 0i.
		Complex z1 = new Complex(1 - x.imag, x.real) ;
		Complex z2 = new Complex(1 + x.imag, -x.real) ;
		
		 double real = (z1.arg().real - z2.arg().real) / 2 ;
		 double imag = (Math.log(z2.abs().real) - Math.log(z1.abs().real)) / 2 ;
		
		return new Complex (real, imag) ;
	}
	
	 public static Complex cos(Complex x) {
		 double tpr = Math.exp(x.imag) ;
		 double tmr = Math.exp(-x.imag) ;
		
		// This is cos a·cosh b - i·sin a·sinh b, built from e^b and e^-b.
		return new Complex(Math.cos(x.real) * (tpr + tmr) / 2,
				
					Math.sin(x.real) * (tmr - tpr) / 2) ;
	}
	
	 public static Complex divide(Complex x, Complex y) {
		
		 double cm = x.abs().real, dm = y.abs().real ;
		
		// A nonzero value over zero returns the shared INFINITY constant, not a copy. 0/0 falls
		// through and produces NaN parts.
		if (cm > 0 && dm == 0) {
			return INFINITY ;
		}
		
		if (Double.isInfinite(dm) && isFinite(cm)) {
			return new Complex(0) ;
		}
		
		 // Both operands are scaled by 1/|y| instead of forming |y|² directly, which could
		 // overflow for large y. For example, 1/(2i): s=2, so y becomes (0,1) and the result is
		 // (0, -1/2).
		 double s = dm ;
		
		 double yReal = y.real / s,
				yImag = y.imag / s ;
		
		 double xReal = x.real,
				xImag = x.imag ;
		
		return new Complex((xReal * yReal + xImag * yImag) / s,
				(xImag * yReal - xReal * yImag) / s) ;
	}
	
	 public static Complex exp(Complex x) {
		// This branch gives e^-∞ = 0 directly, whatever the imaginary part.
		if (x.real == Double.NEGATIVE_INFINITY) {
			return new Complex(0) ;
		}
		
		 double er = Math.exp(x.real) ;
		
		return new Complex(er * Math.cos(x.imag),	
				er * Math.sin(x.imag)) ;
	}
	
	 public static Complex gamma(Complex z) {
		
		Complex x ;
		
		if (z.real == Double.POSITIVE_INFINITY && z.imag == 0) {
			return INFINITY ;
		}

		// Very negative real parts: nonpositive integers give INFINITY, real -∞ gives NaN, and
		// everything else underflows to 0.
		if(z.real<-310) {
			if(z.real == Double.NEGATIVE_INFINITY)
				if(z.imag == 0) {
					x=new Complex() ;
				} else {
					x=new Complex(0) ;
				}
			else if(z.real == Math.floor(z.real) && z.imag==0)
				x = INFINITY ;
			else
				x=new Complex(0) ;
		}
		else if(z.real<-0.5) {
			 // Recurrence upward. For z=-2.5, n=3, so Γ(0.5) is divided by -0.5, -1.5 and -2.5 in
			 // turn, stopping early once the value stops being finite.
			 int n = (int) (Math.floor(-z.real)+1);
			x = gamma(new Complex(z.real + n, z.imag)) ;
			for (int i = n - 1; i >= 0 && x.isFinite(); i--)
			    x=divide(x,new Complex(z.real + i, z.imag)) ;
		}
		else if(z.real>142) {
			 // Large real parts recurse down to at most 142, then multiply back up. For z=150.3,
			 // h=9, so Γ(141.3) is multiplied by 149.3 down to 141.3.
			 double h = Math.ceil(z.real-142);
			 long ph = (long) h ;
			x = gamma(new Complex(z.real-h, z.imag)) ;
			if(x.real != 0 || x.imag != 0)
				for (long i = 1; i <= ph && x.isFinite(); i++)
					x = multiply(x,new Complex(z.real - i,z.imag)) ;
		}
		else if(Math.abs(z.real)<0.001 && Math.abs(z.imag)<0.01) {
			x = new Complex(0) ;
			// Horner evaluation of SERIES_COEF[0] + SERIES_COEF[1]·z + … + SERIES_COEF[5]·z^5, and
			// 1/z is added afterwards.
			for(int i = SERIES_COEF.length-1 ; i >= 0 ; i --) {
				Complex c = multiply(x, z) ;
				x=new Complex(c.real + SERIES_COEF[i],c.imag) ;
			}
			x = add(x,divide(new Complex(1),z)) ;
		}
		else if(z.real<0.5 && Math.abs(z.imag) <= 220) {
			// reflection formula
			x = sin(multiply(PI,z));
			Complex y = gamma(subtract(new Complex(1),z)) ;
			x = divide(PI,multiply(x,y)) ;

		} else {
		
			// Lanczos form with z shifted by -1: t = z + 7.5, and Γ = √(2π)·t^(z+0.5)·e^-t·series,
			// where z is the shifted value.
			z=new Complex(z.real-1, z.imag) ;
			x=new Complex(0.99999999999980993) ;
			
			for(int i=0;i<LANCZOS_COEF.length;i++) {
				Complex z2=new Complex(z.real+i+1, z.imag) ;
				x=add(x,divide(new Complex(LANCZOS_COEF[i]),z2)) ;
			}

			Complex t=new Complex(z.real+LANCZOS_COEF.length-0.5, z.imag) ;
			Complex y=multiply(new Complex(Math.sqrt(2*Math.PI)), exp(multiply(new Complex(z.real+0.5, z.imag),log(t)))) ;

			x=multiply(multiply(exp(negate(t)),y),x);
		}
		// Marks an infinite result so that toString prints it as a plain signed ∞.
		if((Double.isInfinite(x.real)&&!isFinite(x.imag))) {
			x.imag=Double.NaN ;
		}

		return x;
	}
	
	 public static Complex negate(Complex x) {
		return new Complex (-x.real, -x.imag) ;
	}
	
	 public static Complex multiply(Complex x, Complex y) {
		return new Complex(x.real * y.real - x.imag * y.imag,
				x.imag * y.real + x.real * y.imag) ;
	}
	
	 public static Complex log(Complex x) {
		// Principal branch. At zero this gives (-∞, NaN), which toString shows as -∞.
		return new Complex(Math.log(x.abs().real), x.arg().real) ;
	}
	
	 public static Complex pow(Complex x, Complex y) {
			// For zero bases: 0 is returned for a positive real exponent, INFINITY for a negative
			// real one, and NaN otherwise.
			if (x.real == 0 && x.imag == 0) {
				if (y.real > 0) {
					return new Complex(0) ;
				} else if (y.real < 0 && y.imag == 0) {
					return INFINITY ;
				} else {
					return new Complex() ;
				}
			} else if (x.abs().real < 1 && y.real == Double.POSITIVE_INFINITY) {
				return new Complex(0,0) ;
			} else if (x.abs().real > 1 && y.real == Double.NEGATIVE_INFINITY) {
				return new Complex(0,0) ;
			} else {
				// General case exp(y·ln x). For example, (-1)^0.5: ln(-1) = πi, half of that is
				// (π/2)i, and exp gives about 0 + 1i.
				return exp(multiply(y, log(x))) ;
			}
		}
	
	 public static Complex sin(Complex x)	{
		 double tpr = Math.exp(x.imag) ;
		 double tmr = Math.exp(-x.imag) ;
		
		// This is sin a·cosh b + i·cos a·sinh b.
		return new Complex(Math.sin(x.real) * (tpr + tmr) / 2,
				
					Math.cos(x.real) * (tpr - tmr) / 2) ;
	}
	
	 public static Complex subtract(Complex x, Complex y) {
		return new Complex(x.real - y.real, x.imag - y.imag) ;
	}
	
	 public static Complex sqrt(Complex x) {
		Complex r ;
		
		if (x.abs().real == 0) {
			r = new Complex(0) ;
		} else {
			 double d = x.abs().real ;
			
			 // Half-angle form: √x = √|x|·(√((1+cosθ)/2) ± i√((1-cosθ)/2)), with the sign taken
			 // from imag. For x=-4: cosθ=-1, so w2=0, w1=1, and the result is 2i.
			 double real = x.real / d ;	 // cos θ

			 double w1 = Math.sqrt((1 - real) / 2) ;
			 double w2 = Math.sqrt((real + 1) / 2) ;
			
			if (x.imag < 0) {
				w1 = -w1 ;
			}
			
			 double e = Math.sqrt(d) ;
			
			r = new Complex (w2 * e, w1 * e) ;
		}
		
		return r ;
	}
	
	 public static Complex tan(Complex x) {
		
		 double re2 = 2 * x.real ;
		 double im2 = 2 * x.imag ;
		
		 double f = Math.exp(im2) ;
		 double g = Math.exp(-im2) ;
		
		 // m = sinh 2b and n = cosh 2b, where tan(a+bi) = (sin 2a + i·sinh 2b)/(cos 2a + cosh 2b).
		 double m = (f - g) / 2 ;
		 double n = (f + g) / 2 ;
		
		// When cosh overflows, tan has reached its limit of ±i.
		if (java.lang.Double.isInfinite(n)) {
			if (x.imag > 0) {
				return new Complex(0,1) ;
			} else {
				return new Complex(0,-1) ;
			}
		}
		
		f = n + Math.cos(re2) ;
		g = Math.sin(re2) / f ;
		 double h = m / f ;
		
		return new Complex(g, h) ;
	}
	
	 public String toString() {
		if(!TextUtils.isEmpty(this.source)) {
			return this.source ;
		}
		 // Parts whose magnitude is at most onep print as zero, and an imaginary part within onep
		 // of 1 prints as just i. For example, (3, -1) becomes "3-i". onep is 0 at full precision.
		 double onep = 0 ;
		 if(BigNumber.baseDigits < BigNumber.precisionBits)
			 onep = Math.pow(BigNumber.base, -BigNumber.baseDigits);
		
		// This pairing comes from gamma's infinite results and from log of zero.
		if (Double.isNaN(this.imag) && Double.isInfinite(this.real)) {
			this.source = this.real > 0 ? "\u221e" : "-\u221e" ;
		} 
		else {
			if ((Math.abs(this.real) > onep) || Double.isNaN(this.real)) {
				source += toDisplayString(this.real) ;
				
				if (! isFinite(this.imag)) {
					source += (this.imag < 0 ? "" : "+") ;
					source += toDisplayString(this.imag) + "*i" ;
				} else if (Math.abs(this.imag) > onep) {
					source += ((this.imag > 0) ? "+" : "-") ;
					if (Math.abs(Math.abs(this.imag) - 1) > onep) {
						source += toDisplayString(Math.abs(this.imag)) ;
					}
					source += "i" ;
				}
			} 
			else {
				if (!isFinite(this.imag)) {
					source += toDisplayString(this.imag) + "*i" ;
				} else if (!(Math.abs(this.imag) > onep)) {
					source +="0" ;
				} else {
					source +=((this.imag > 0) ? "" : "-") ;
					if (Math.abs(Math.abs(this.imag) - 1) > onep) {
						source +=toDisplayString(Math.abs(this.imag)) ;
					}
					source +="i" ;
				}
			}
		}
		
		return source ;
	}
}
