parser grammar QueryParser;

options {
	tokenVocab = E4X;
	output = AST;
}

@header {
package unnamed;
}

@members {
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

emptyElement
	: NESTED NAME? attribute* EMPTY_CLOSE -> ^(XML_ELEMENT NAME? attribute*)
	;

startTag
	: NESTED NAME? attribute* TAG_CLOSE -> NAME? attribute*
	;

endTag
	: END_OPEN NAME? TAG_CLOSE ->
	;

attribute
	: NAME EQUALS (v=VALUE | v=EXPR) -> ^(XML_ATTRIBUTE NAME $v)
	;

// An E4X node read tag by tag: an element is told from an empty one only after its attributes
// (decision 8, whose tables DecisionTable copies).
node
	: emptyElement
	| startTag node* endTag -> ^(XML_ELEMENT startTag node*)
	| TEXT -> ^(XML_TEXT TEXT)
	| EXPR
	| XML_COMMENT
	| CDATA
	;

nodes
	: node* EOF -> ^(XML_LIST node*)
	;
