/*
 * Holds a width and height pair as a two-element array and compares, hashes and prints it by exact
 * components, without reducing it first.
 */
package unnamed;

import java.io.Serializable;

public class AspectRatio implements Serializable {
	public int[] components;
	
	public AspectRatio(int width, int height) {
		this(new int[] { width, height });
	}

	public AspectRatio(int[] components) {
		// The array is kept by reference, so later writes to it change this ratio's value and
		// hash.
		this.components = components;
	}
	
	public double toDouble() {
		// A zero second component gives infinity or NaN here, because the division is done in
		// double.
		return (double)components[0]/(double)components[1]; 
	}

	public AspectRatio invert() {
		return new AspectRatio(components[1], components[0]);
	}

	public boolean isLandscape() {
		return components[0] > components[1];
	}
	
	@Override
	public boolean equals(Object o) {
		boolean eq = true;
		if (o instanceof AspectRatio) {
			AspectRatio target = (AspectRatio)o;
			if (target.components[0] != components[0]
			    || target.components[1] != components[1])
				eq = false;
		}
		else
			eq = false;
		
		return eq;
	}
	
	@Override
	public int hashCode() {
		// Example: 16:9 gives 16 * 2147483647 + 9 = 34359738361, which truncates to -7.
		return (int) (components[0] * (long) Integer.MAX_VALUE + components[1]);
	}
	
	@Override
	public String toString() {
		return components[0] + ":" + components[1];
	}
}
