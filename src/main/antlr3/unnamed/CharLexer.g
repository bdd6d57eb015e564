lexer grammar CharLexer;

options {
	tokenVocab = E4X;
}

@header {
package unnamed;
}

@members {
	// Inside a tag names and attributes are read; between tags text is.
	// A nested parse starts right after the '<' read by the main lexer, so inside a tag.
	private boolean inTag = true;

	public void reportError(RecognitionException e) {
		throw new IllegalArgumentException(getErrorHeader(e) + " " + getErrorMessage(e, getTokenNames()), e);
	}
}

XML_COMMENT : '<!--' (options {greedy = false;} : .)* '-->';
CDATA : '<![CDATA[' (options {greedy = false;} : .)* ']]>';
END_OPEN : '</' {inTag = true;};
NESTED : '<' {inTag = true;};
EMPTY_CLOSE : {inTag}?=> '/>' {inTag = false;};
TAG_CLOSE : {inTag}?=> '>' {inTag = false;};
EQUALS : {inTag}?=> '=';
NAME : {inTag}?=> NAME_START (NAME_START | '0'..'9' | '-' | '.' | ':')*;
VALUE
	: {inTag}?=> ('"' (~'"')* '"'
	| '\'' (~'\'')* '\'')
	;
WS : {inTag}?=> (' ' | '\t' | '\r' | '\n')+ {$channel = HIDDEN;};
EXPR : '{' (~('{' | '}') | EXPR)* '}';
TEXT : {!inTag}?=> (~('<' | '{'))+;

fragment NAME_START : 'a'..'z' | 'A'..'Z' | '_' | '$' | '@';
