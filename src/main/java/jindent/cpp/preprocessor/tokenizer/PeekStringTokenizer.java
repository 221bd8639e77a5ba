/*
 * Wraps StringTokenizer with lookahead: peeked tokens are held in a list that nextToken drains
 * before reading further, so peeking never changes the token sequence.
 */
package jindent.cpp.preprocessor.tokenizer;

import java.util.ArrayList;
import java.util.StringTokenizer;

public class PeekStringTokenizer {

	private StringTokenizer stringTokenizer;
	private ArrayList buffer;
	
	/**
	 * Total characters taken by nextToken so far.
	 */
	private int tokenOffset;
	
	public PeekStringTokenizer(String str, String delimiter) {
		// true makes each delimiter character come back as a token of its own.
		stringTokenizer = new StringTokenizer(str, delimiter, true);
		buffer = new ArrayList();
		tokenOffset = 0;
	}
	
	public boolean hasNext() {
		if(buffer.size() == 0) {
			return stringTokenizer.hasMoreElements();
		} else return true;
	}
	
	public String nextToken() {
		String token;
		if(buffer.size() == 0) {
			token = stringTokenizer.nextToken();
		} else {
			token = (String)buffer.remove(0);
		}
		tokenOffset += token.length();
		return token;
	}
	
	/**
	 * Returns null when fewer than offset + 1 tokens remain; tokens fetched before that stay
	 * buffered. For "a+b" with "+" as delimiter, offset 1 gives "+".
	 */
	public String peekNextTokenImage(int offset) {
		if(buffer.size() <= offset) {
			for(int i = buffer.size(); i <= offset; i++) {
				if(stringTokenizer.hasMoreTokens()) {
					String token = stringTokenizer.nextToken();
					buffer.add(token);
				} else {
					return null;
				}
			}
		}
		return (String)buffer.get(offset);
	}
	
	public static void main(String[] args) {
		PeekStringTokenizer stringTokenizer = new PeekStringTokenizer("a+b+c+d-+-e", ",+-");
		while(stringTokenizer.hasNext()) {
			for(int i = 0; i < 5; i++)
				System.out.println(i+". Peek:" + stringTokenizer.peekNextTokenImage(i));
			String token = stringTokenizer.nextToken();
			System.out.println(token);
		}
	}
}
