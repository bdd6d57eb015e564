lexer grammar ParserTables;

options {
	tokenVocab = AS3;
}

@header {
package org;
}

@members {
	public void reportError(RecognitionException e) {
		throw new IllegalArgumentException(getErrorHeader(e) + " " + getErrorMessage(e, getTokenNames()), e);
	}
}

LCURLY : '{';
RCURLY : '}';
LPAREN : '(';
RPAREN : ')';
LBRACK : '[';
RBRACK : ']';
SEMI : ';';
COMMA : ',';
ELLIPSIS : '...';
DOT : '.';
COLON : ':';
QUESTION : '?';
ASSIGN_USHR : '>>>=';
ASSIGN_SHL : '<<=';
ASSIGN_SHR : '>>=';
ASSIGN_PLUS : '+=';
ASSIGN_MINUS : '-=';
ASSIGN_STAR : '*=';
ASSIGN_DIV : '/=';
ASSIGN_MOD : '%=';
ASSIGN_AND : '&=';
ASSIGN_OR : '|=';
ASSIGN_XOR : '^=';
SEQ : '===';
SNE : '!==';
EQ : '==';
NE : '!=';
ASSIGN : '=';
LOR : '||';
LAND : '&&';
BOR : '|';
BXOR : '^';
BAND : '&';
USHR : '>>>';
SHL : '<<';
SHR : '>>';
LE : '<=';
GE : '>=';
LT : '<';
GT : '>';
INC : '++';
DEC : '--';
PLUS : '+';
MINUS : '-';
STAR : '*';
DIV : '/';
MOD : '%';
NOT : '!';
BNOT : '~';

PACKAGE : 'package';
IMPORT : 'import';
CLASS : 'class';
INTERFACE : 'interface';
FUNCTION : 'function';
GET : 'get';
SET : 'set';
EXTENDS_KW : 'extends';
IMPLEMENTS_KW : 'implements';
VAR : 'var';
CONST : 'const';
PUBLIC : 'public';
PRIVATE : 'private';
PROTECTED : 'protected';
INTERNAL : 'internal';
STATIC : 'static';
OVERRIDE : 'override';
FINAL : 'final';
DYNAMIC : 'dynamic';
NATIVE : 'native';
VOID : 'void';
NEW : 'new';
IF : 'if';
ELSE : 'else';
WHILE : 'while';
DO : 'do';
FOR : 'for';
CASE : 'case';
DEFAULT : 'default';
IN : 'in';
IS : 'is';
AS : 'as';
TYPEOF : 'typeof';
INSTANCEOF : 'instanceof';
UNDEFINED : 'undefined';
TRUE : 'true';
FALSE : 'false';
NULL : 'null';

IDENT : ('a'..'z' | 'A'..'Z' | '_' | '$') ('a'..'z' | 'A'..'Z' | '_' | '$' | '0'..'9')*;

NUMBER
	: '0' ('x' | 'X') ('0'..'9' | 'a'..'f' | 'A'..'F')+
	| ('0'..'9')+ ('.' ('0'..'9')*)? (('e' | 'E') ('+' | '-')? ('0'..'9')+)?
	| '.' ('0'..'9')+
	;

STRING
	: '"' ('\\' . | ~('\\' | '"' | '\n' | '\r'))* '"'
	| '\'' ('\\' . | ~('\\' | '\'' | '\n' | '\r'))* '\''
	;

COMMENT
	: '//' ~('\n' | '\r')* {$channel = HIDDEN;}
	| '/*' (options {greedy = false;} : .)* '*/' {$channel = HIDDEN;}
	;

NL : ('\r' '\n'? | '\n') {$channel = HIDDEN;};

WS : (' ' | '\t' | '\f' | '\u00A0')+ {$channel = HIDDEN;};
