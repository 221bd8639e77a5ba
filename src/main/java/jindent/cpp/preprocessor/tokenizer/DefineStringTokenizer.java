/*
 * Splits preprocessor text into tokens and stamps each with a position and a lexical state
 * (normal, line comment, block comment or string). nextToken is the one step every other reader
 * goes through: it pulls raw pieces from PeekStringTokenizer, merges CR LF, advances line and
 * column, and updates the state from the previous token and the run of backslashes.
 * consumeArguments, nextFunctionParameters, nextLine and nextLeftTokens build larger units from
 * it, so they share that position and state and must be called in text order on one instance.
 */
package jindent.cpp.preprocessor.tokenizer;

import java.io.FileInputStream;
import java.io.IOException;

import jindent.cpp.preprocessor.utils.StringUtils;
import jindent.util.MyStringBuffer;

public class DefineStringTokenizer {
	private PeekStringTokenizer tokenizer;
	private int column;
	private int line;
	/**
	 * Previous token's image, used to spot the star before a closing slash and the quote before a
	 * char-literal double quote.
	 */
	private String lastToken;
	private int state; // 0 = Normal, 1 = Line Comment, 2 = Normal Comment, 3 = String
	/**
	 * Count of consecutive backslash tokens just read; each backslash is its own token, so an odd
	 * count means the next character is escaped.
	 */
	private int backSlashCounter;
	private int inputTabulatorSize = 8;
	
	public DefineStringTokenizer(String text) {
		this(text, 0, 0);
	}
	
	public DefineStringTokenizer(Token token) {
		this(token.getParsedImage(), token.getBeginColumn(), token.getBeginLine());
	}
	
	public DefineStringTokenizer(String text, int column, int line) {
		// Each listed character comes back as a one-character token and any run of other
		// characters as one token, e.g. "#define A(x)" gives "#define", " ", "A", "(", "x", ")".
		tokenizer = new PeekStringTokenizer(text, "!.?,\"$%&|/\\=+*-<>~\':;[]{}()\r\n \t");
		this.column = column;
		this.line = line;
		this.state = 0;
		lastToken = "";
		backSlashCounter = 0;
	}
	
	public boolean hasNext() {
		return tokenizer.hasNext();
	}
	
	public Token nextToken() {
		int beginColumn = getColumn();
		int beginLine = getLine();
		
		String intoken = tokenizer.nextToken();
		// State and backslash run from before this token, so an opener does not also close and
		// an escaped quote or newline is seen as escaped.
		int beginState = state;
		int beginBackSlashes = backSlashCounter;
		if(state == 0) {
			String peek = tokenizer.peekNextTokenImage(0);
			// A double quote opens a string only when unescaped and not between two single quotes,
			// so the char literal '"' stays normal code.
			if(intoken.equals("/") && "/".equals(peek))
				state = 1;
			else if(intoken.equals("/") && "*".equals(peek))
				state = 2;
			else if(intoken.equals("\"") && beginBackSlashes % 2 == 0 && !(lastToken.equals("'") && "'".equals(peek)))
				state = 3;
		}
		if(intoken.equals("\\")) backSlashCounter++; else backSlashCounter = 0;
		
		String token = intoken;		

		// CR followed by LF becomes one "\r\n" token and one new line.
		if(intoken.equals("\r")) {
			String next = tokenizer.peekNextTokenImage(0);
			if(next != null && next.equals("\n")) {
				tokenizer.nextToken();
				token = "\r\n";
				newLine();
			} else newLine();
		} else if(intoken.equals("\n")) newLine();
		else if(intoken.equals("\t")) {
			// Jumps to the next 8-column tab stop, e.g. column 3 goes to 3 + (8 - 2) = 9.
			column = column + (inputTabulatorSize - (column - 1) % inputTabulatorSize);
		} else column += token.length();
		
		// calculate current State
		int retState = state;
		if(beginState == 2 && lastToken.equals("*") && intoken.equals("/")) {
			state = 0;			
		} else if(state == 1 && beginBackSlashes % 2 == 0
				&& (intoken.equals("\n") || intoken.equals("\r") || intoken.equals("\r\n"))) {
			// This branch runs only on a newline, after newLine set column to 1, so the newline
			// ending a line comment is returned as state 0 and nextLine counts it as the line end;
			// an odd backslash run before it keeps the comment going.
			if(column == 1) retState = 0;
			state = 0;
		} else if(beginState == 3 && beginBackSlashes % 2 == 0 && intoken.equals("\"")) {
			state = 0;
		}
		lastToken = token;
		// End column is the last character's column; after a newline it is 0, with the end line
		// already advanced.
		return new Token(retState, token, token, beginColumn, beginLine, column-1, this.line);
	}
	public void newLine() {
		column = 1;
		line++;
	}
	public void newLines(int count) {
		column = 1;
		line = line + count;
	}
	public int getColumn() {
		return column;
	}
	public int getLine() {
		return line;
	}
	
	/**
	 * Returns null unless the next raw token is "("; otherwise reads until the parentheses
	 * balance, so "(a,(b))c" yields "(a,(b))" and leaves "c". If the text ends first,
	 * StringTokenizer throws NoSuchElementException.
	 */
	public Token consumeArguments() {
		int beginColumn = getColumn();
		int beginLine = getLine();
		
		int bracketCounter = 0;
		
		MyStringBuffer cleanImage = new MyStringBuffer();
		MyStringBuffer originalImage = new MyStringBuffer();
		
		// first  bracket to come
		// Look for brackets.
		String peek = tokenizer.peekNextTokenImage(0);
		if(peek != null && peek.equals("(")) {
			// dont take next nextToken info
		} else return null;
		do {
			String token = nextToken().getParsedImage();
			cleanImage.append(token);
			originalImage.append(token);
			// Calculate the bracket counter.
			if(token.equals("(")) bracketCounter++;
			else if(token.equals(")")) bracketCounter--;
		} while(bracketCounter > 0);
		return new Token(state, originalImage.toString(), cleanImage.toString(), beginColumn, beginLine, getColumn(), getLine());
	}

	/**
	 * Splits an argument list at commas and the closing parenthesis found at depth 1, so "(a,
	 * f(b,c))" gives "a" and " f(b,c)", "()" gives one empty parameter, and no "(" gives an empty
	 * list.
	 */
	public FunctionParameters nextFunctionParameters() {
		FunctionParameters params = new FunctionParameters();
		
		MyStringBuffer cleanImage = new MyStringBuffer();		
				
		// first  bracket to come
		// Look for brackets.
		String peek = tokenizer.peekNextTokenImage(0);
		if(peek == null || peek != null && !peek.equals("(")) 
			return params;
		
		int bracketCounter = 0;
		FunctionParameter param = null;
		do {
			// Check if the first token.
			Token token;
			// The first parameter is created on the "(" token itself, so its begin position is the
			// parenthesis; later ones begin at the token after the comma.
			if(param == null) {
				token = nextToken();
				
				param = new FunctionParameter();
				// Set the original begin column/line.
				param.setOriginalBeginColumn(token.getBeginColumn());
				param.setOriginalBeginLine(token.getBeginLine());				
			} else {
				token = nextToken();
			}

			String tokenImage = token.getParsedImage();
			cleanImage.append(tokenImage);
			
			// check if param break
			if(tokenImage.equals(",") && bracketCounter == 1 || tokenImage.equals(")") && bracketCounter == 1) {
				params.addParameter(param);
				param = null;
			} else if(bracketCounter > 0) {
				param.appendOriginalString(tokenImage);
				// Set the original end column/line.
				param.setOriginalEndColumn(token.getEndColumn());
				param.setOriginalEndLine(token.getEndLine());
			}
			
			// Calculate the bracket counter.			
			if(tokenImage.equals("(")) bracketCounter++;
			else if(tokenImage.equals(")")) bracketCounter--;
		} while(bracketCounter > 0);
		return params;
	}
	
	public Token nextLeftTokens() {
		int beginColumn = getColumn();
		int beginLine = getLine();
		
		MyStringBuffer cleanImage = new MyStringBuffer();
		MyStringBuffer originalImage = new MyStringBuffer();
		
		while(tokenizer.hasNext()) {
			Token token = nextToken();
			originalImage.append(token.getOriginalImage());
			cleanImage.append(token.getParsedImage());
		}
		return new Token(state, originalImage.toString(), cleanImage.toString(), beginColumn, beginLine, getColumn(), getLine());
	}
	
	public String peekNextTokenImage() {
		String coming = null;
		if(tokenizer.hasNext()) {
			coming = tokenizer.peekNextTokenImage(0);			
		}
		return coming;
	}
	
	/**
	 * Reads one logical line, up to and including the first newline outside a comment, or to the
	 * end. Comment tokens go only into the original image, so a block comment spanning lines does
	 * not end the line; the parsed image loses trailing spaces, tabs, CR and LF.
	 */
	public Token nextLine() {
		int beginColumn = getColumn();
		int beginLine = getLine();

		MyStringBuffer cleanImage = new MyStringBuffer();
		MyStringBuffer originalImage = new MyStringBuffer();
		
		int backSlashes = 0;
		int newLineCount = 1;
		while(tokenizer.hasNext() && newLineCount > 0) {
			Token token = nextToken();
			
			int tokenState = token.getState(); 
			String tokenImage = token.getParsedImage();
			if(tokenState != 2 && tokenState != 1) {
				cleanImage.append(tokenImage);
				originalImage.append(tokenImage);
				
				if(tokenImage.equals("\r") || tokenImage.equals("\n") || tokenImage.equals("\r\n" )) {
					newLineCount--;
				}
				if(tokenImage.equals("\\")) {
					backSlashes++;
					// Only an odd backslash run joins the next line; two backslashes before a
					// newline leave the line ended there.
					if(backSlashes % 2 == 1) {
						String peek = tokenizer.peekNextTokenImage(0);
						if(peek != null && (peek.equals("\r") || peek.equals("\n") || peek.equals("\r\n"))) {
							// line continuation: drop the backslash, keep the newline only in the original image
							cleanImage.setLength(cleanImage.length()-1);
							backSlashes = 0;
							// The newline (CR LF as one) is taken here, so it does not end the line
							// but still advances line and column.
							originalImage.append(nextToken().getParsedImage());
						}						
					}
				} else backSlashes = 0;
			} else {
				originalImage.append(tokenImage);
			}
		}
		String parsedString = cleanImage.toString();
		parsedString = StringUtils.trimTrailingSpacesTabsLRLN(parsedString);
		return new Token(state, originalImage.toString(), parsedString, beginColumn, beginLine, getColumn(), getLine());
	}
	
	/**
	 * Decodes the file with the platform default charset and prints each logical line in quotes.
	 */
	public static void main(String[] args) throws IOException {
		FileInputStream fis = new FileInputStream("C:\\Users\\user\\Desktop\\Documents\\test.cpp");
		byte[] bytes = new byte[fis.available()];
		fis.read(bytes);
		fis.close();
		String test = new String(bytes);
		DefineStringTokenizer defStringTokenizer = new DefineStringTokenizer(test);
		while(defStringTokenizer.hasNext()) {
			Token token = defStringTokenizer.nextLine();
			System.out.println("\"" + token.getParsedImage() +"\"");
		}
	}

}
