parser grammar SourceParser;

options {
	tokenVocab = AS3;
	output = AST;
}

@header {
package org;
}

@members {
	protected Object recoverFromMismatchedToken(IntStream input, int ttype, BitSet follow) throws RecognitionException {
		throw new MismatchedTokenException(ttype, input);
	}

	public Object recoverFromMismatchedSet(IntStream input, RecognitionException e, BitSet follow) throws RecognitionException {
		throw e;
	}

	public void expectEnd() throws RecognitionException {
		match(input, EOF, null);
	}
}

@rulecatch {
	catch (RecognitionException re) {
		throw re;
	}
}

fileRule
	: packageDecl topLevel* EOF -> ^(UNIT packageDecl ^(TOP_LEVEL topLevel*))
	| topLevel* EOF -> ^(UNIT ^(TOP_LEVEL) ^(NO_PACKAGE topLevel*))
	;

declarationsRule
	: metaTag* EOF -> ^(ANNOTATIONS metaTag*)
	;

treeRule
	: typeMember EOF -> typeMember
	;

packageDecl
	: PACKAGE qualifiedName? packageBlock -> ^(PACKAGE_DEF qualifiedName? packageBlock)
	;

packageBlock
	: LCURLY topLevel* RCURLY -> ^(BLOCK topLevel*)
	;

topLevel
	: importDecl
	| annotations modifiers declaration[$annotations.tree, $modifiers.tree] -> declaration
	| SEMI!
	;

importDecl
	: IMPORT^ qualifiedName (DOT! STAR)? SEMI!?
	;

declaration[Object a, Object m]
	: classDecl[a, m]
	| interfaceDecl[a, m]
	| fieldDecl[a, m]
	| methodDecl[a, m]
	;

annotations
	: metaTag* -> ^(ANNOTATIONS metaTag*)
	;

metaTag
	: LBRACK ident (LPAREN (metaParam (COMMA metaParam)*)? RPAREN)? RBRACK -> ^(META ident ^(META_PARAMS metaParam*))
	;

metaParam
	: ident ASSIGN literal -> ^(ASSIGN ident literal)
	| literal
	;

modifiers
	: modifier* -> ^(MODIFIERS modifier*)
	;

modifier
	: PUBLIC | PRIVATE | PROTECTED | INTERNAL | STATIC | OVERRIDE | FINAL | DYNAMIC | NATIVE
	;

classDecl[Object a, Object m]
	: CLASS ident superClass? interfaces? typeBlock
		-> ^(CLASS_DEF {$a} {$m} ident superClass? interfaces? typeBlock)
	;

superClass
	: EXTENDS_KW qualifiedName -> ^(EXTENDS qualifiedName)
	;

interfaces
	: IMPLEMENTS_KW typeList -> ^(IMPLEMENTS typeList)
	;

interfaceDecl[Object a, Object m]
	: INTERFACE ident superInterfaces? typeBlock -> ^(INTERFACE_DEF {$a} {$m} ident superInterfaces? typeBlock)
	;

superInterfaces
	: EXTENDS_KW typeList -> ^(EXTENDS typeList)
	;

typeList
	: qualifiedName (COMMA! qualifiedName)*
	;

typeBlock
	: LCURLY typeMember* RCURLY -> ^(TYPE_BLOCK typeMember*)
	;

typeMember
	: annotations modifiers memberDecl[$annotations.tree, $modifiers.tree] -> memberDecl
	| SEMI!
	;

memberDecl[Object a, Object m]
	: fieldDecl[a, m]
	| methodDecl[a, m]
	;

fieldDecl[Object a, Object m]
	: IDENT? varOrConst varDecl (COMMA varDecl)* SEMI? -> ^(FIELD_DEF {$a} {$m} ^(NAMESPACE IDENT?) varOrConst varDecl+)
	;

varOrConst
	: VAR | CONST
	;

varDecl
	: ident^ typeSpec? initializer?
	;

initializer
	: ASSIGN^ expression
	;

typeSpec
	: COLON typeName -> ^(TYPE_SPEC typeName)
	;

typeName
	: qualifiedName
	| STAR
	| VOID
	;

methodDecl[Object a, Object m]
	: FUNCTION accessor? ident params typeSpec? (block | SEMI)
		-> ^(METHOD_DEF {$a} {$m} accessor? ident params typeSpec? block?)
	;

params
	: LPAREN paramList? RPAREN -> ^(PARAMS paramList?)
	;

accessor
	: (GET | SET) => (GET | SET) -> ^(ACCESSOR GET? SET?)
	;

paramList
	: param (COMMA! param)*
	;

param
	: ident typeSpec? initializer? -> ^(PARAM ident typeSpec? initializer?)
	| ELLIPSIS ident typeSpec? -> ^(PARAM ELLIPSIS ident typeSpec?)
	;

block
	: LCURLY blockContent* RCURLY -> ^(BLOCK blockContent*)
	;

blockContent
	: block
	| (IF LPAREN expression RPAREN LCURLY) => ifStatement
	| (WHILE LPAREN expression RPAREN LCURLY) => whileStatement
	| (DO LCURLY) => doStatement
	| (localVars) => localVars
	| (FOR LPAREN ident IN expression RPAREN LCURLY) => forInStatement
	| ~(LCURLY | RCURLY)!
	;

ifStatement
	: IF condition block ((ELSE (LCURLY | IF LPAREN expression RPAREN LCURLY)) => ELSE elseBody)? -> ^(IF condition block ^(ELSE elseBody)?)
	;

elseBody
	: (IF LPAREN expression RPAREN LCURLY) => ifStatement
	| block
	;

whileStatement
	: WHILE condition block -> ^(WHILE condition block)
	;

doStatement
	: DO block WHILE condition SEMI? -> ^(DO block condition)
	;

forInStatement
	: FOR LPAREN ident IN expression RPAREN block -> ^(FOR ident expression block)
	;

localVars
	: (VAR | CONST)^ varDecl (COMMA! varDecl)* SEMI!?
	;

condition
	: LPAREN expression RPAREN -> ^(PAREN expression)
	;

qualifiedName
	: ident (DOT ident)* -> ^(NAME ident+)
	;

ident
	: IDENT | GET | SET
	;

literal
	: STRING | NUMBER | TRUE | FALSE | NULL | UNDEFINED
	;

expression
	: assignExpr
	;

assignExpr
	: condExpr (assignOp^ assignExpr)?
	;

assignOp
	: ASSIGN | ASSIGN_PLUS | ASSIGN_MINUS | ASSIGN_STAR | ASSIGN_DIV | ASSIGN_MOD | ASSIGN_AND | ASSIGN_OR | ASSIGN_XOR | ASSIGN_SHL | ASSIGN_SHR | ASSIGN_USHR
	;

condExpr
	: binaryExpr (QUESTION^ assignExpr COLON! assignExpr)?
	;

binaryExpr
	: unaryExpr (binaryOp^ unaryExpr)*
	;

binaryOp
	: LOR | LAND | BOR | BXOR | BAND | EQ | NE | SEQ | SNE | LT | GT | LE | GE | SHL | SHR | USHR | PLUS | MINUS | STAR | DIV | MOD | INSTANCEOF | IS | AS | IN
	;

unaryExpr
	: (NOT | BNOT | MINUS | PLUS | INC | DEC | TYPEOF)^ unaryExpr
	| postfixExpr
	;

postfixExpr
	: (primary -> primary)
		( DOT ident -> ^(T28 $postfixExpr ident)
		| arguments -> ^(CALL $postfixExpr arguments)
		| LBRACK expression RBRACK -> ^(INDEX $postfixExpr expression)
		)*
		(INC -> ^(INC $postfixExpr) | DEC -> ^(DEC $postfixExpr))?
	;

newTarget
	: (primary -> primary)
		( DOT ident -> ^(T28 $newTarget ident)
		| LBRACK expression RBRACK -> ^(INDEX $newTarget expression)
		)*
	;

arguments
	: LPAREN args? RPAREN -> ^(ARGS args?)
	;

args
	: expression (COMMA! expression)*
	;

primary
	: literal
	| ident
	| NEW newTarget arguments? -> ^(NEW newTarget arguments?)
	| LPAREN expression RPAREN -> ^(PAREN expression)
	| LBRACK args? RBRACK -> ^(ARRAY args?)
	| LCURLY (objectField (COMMA objectField)*)? RCURLY -> ^(OBJECT objectField*)
	| FUNCTION ident? params typeSpec? block -> ^(FUNCTION_EXPR ident? params typeSpec? block)
	| {state.backtracking == 0}?=> lt=LT -> {unnamed.SourceParser.rewriteTree((unnamed.LinkedToken) $lt, (ParserTables) ((unnamed.TokenStreamAdapter) input.getTokenSource()).getSource(),
		((ParserTables) ((unnamed.TokenStreamAdapter) input.getTokenSource()).getSource()).getCharStream(), (unnamed.TokenParser) input)}
	;

objectField
	: (ident | literal) COLON assignExpr -> ^(FIELD ident? literal? assignExpr)
	;

spacedRule : typeMember;
identRule : ident;
multipleRule : varDecl (COMMA! varDecl)*;
keywordRule : modifiers;
prefixedRule : metaTag;
fullRule : expression;
strictRule : qualifiedName;
valueRule : assignExpr;
qualifiedRule : qualifiedName;
plainRule : ident;
tailRule : blockContent*;
statementRule : blockContent EOF -> blockContent;
checkedRule : param;
spacedStrictRule : typeSpec;
listExpr : args;
enclosedRule : paramList;
suffixedRule : methodDecl[null, null];
topRule : topLevel;
simpleRule : importDecl;
