parser grammar RuleParser;

options {
	tokenVocab = E4X;
	output = AST;
}

@header {
package unnamed;

import org.antlr.runtime.ANTLRReaderStream;
}

@members {
	private Object root;
	private String remainder;

	public void setHandler(Handler handler) {
		setTreeAdaptor(handler);
	}

	// Reads one E4X literal; the input after it is kept as the remainder.
	public void parse(CharLexer lexer, ANTLRReaderStream stream) {
		try {
			root = element().getTree();
		} catch (RecognitionException e) {
			throw new IllegalArgumentException(getErrorHeader(e) + " " + getErrorMessage(e, getTokenNames()), e);
		}
		remainder = stream.substring(lexer.getCharIndex(), stream.size() - 1);
	}

	public Object getRoot() {
		return root;
	}

	public String getRemainder() {
		return remainder;
	}

	protected Object recoverFromMismatchedToken(IntStream input, int ttype, BitSet follow) throws RecognitionException {
		throw new MismatchedTokenException(ttype, input);
	}

	public Object recoverFromMismatchedSet(IntStream input, RecognitionException e, BitSet follow) throws RecognitionException {
		throw e;
	}
}

@rulecatch {
	catch (RecognitionException re) {
		throw re;
	}
}

element
	: NESTED (open=NAME attribute*)?
		( EMPTY_CLOSE -> ^(XML_ELEMENT[$NESTED] $open? attribute*)
		| TAG_CLOSE content* END_OPEN close=NAME? TAG_CLOSE
			{ ($open == null ? "" : $open.text).equals($close == null ? "" : $close.text) }?
			-> ^(XML_ELEMENT[$NESTED] $open? attribute* content*)
		)
	;

attribute
	: NAME EQUALS (v=VALUE | v=EXPR) -> ^(XML_ATTRIBUTE NAME $v)
	;

content
	: element
	| TEXT -> ^(XML_TEXT TEXT)
	| EXPR
	| XML_COMMENT
	| CDATA
	;
