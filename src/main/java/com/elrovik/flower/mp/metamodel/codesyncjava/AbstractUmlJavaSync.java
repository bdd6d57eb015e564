/*
 * Pushes the name, visibility, owned comment and abstract flag of a UML type into the first type
 * declaration of a JDT compilation unit, and runs annotation sync over that unit. The constructor
 * stores the method and field syncers and points each one's helper back to this instance.
 * setFeatureValue picks a branch by feature ID. A name change can also rename the source through
 * CodeSyncUtil in the folder, so setFolder should be called before names are synced.
 * createSyncResult hands the type's annotations to the unit syncer.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jdt.core.dom.AST;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.Javadoc;
import org.eclipse.jdt.core.dom.TagElement;
import org.eclipse.jdt.core.dom.TextElement;
import org.eclipse.jdt.core.dom.TypeDeclaration;
import org.eclipse.uml2.uml.Comment;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.VisibilityKind;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncUtil;
import com.elrovik.flower.mp.metamodel.codesync.SyncBase;
import com.elrovik.flower.mp.metamodel.codesync.SyncResult;
import com.elrovik.flower.mp.metamodel.codesync.TypeSynchronizer;

public abstract class AbstractUmlJavaSync<T extends Type> extends SyncBase<T, CompilationUnit> {

	protected ElementContext elementSync;
	protected MethodSync operationSync;
	protected FieldSync attributeSync;
	protected AnnotationSync3<CompilationUnit> unitSyncer;
	protected TypeSynchronizer typeSynchronizer;
	/**
	 * Stays null until setFolder is called; only the rename branch of setFeatureValue reads it.
	 */
	protected IFolder folder;

	/**
	 * Messages, keys and fragments below are looked up by index in this table, which is filled
	 * once when the class loads.
	 */
	private static final String[] STRINGS;

	static {
		STRINGS = new String[] {
				decode(""), decode(""), decode(""), decode(""),
				decode(""), decode(""), decode(""), decode(""),
				decode(""), decode(""), decode(""), decode("")
		};
	}

	// the string table is stored XOR-masked with a five-value key
	private static String decode(String masked) {
		char[] chars = masked.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 108;
					break;
				case 1:
					key = 107;
					break;
				case 2:
					key = 65;
					break;
				case 3:
					key = 94;
					break;
				default:
					key = 28;
					break;
			}
			// The key repeats every five characters: index 7 uses the key for 7 % 5 = 2. XOR
			// undoes itself, so running the same key sequence again gives back the input.
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	public AbstractUmlJavaSync(MethodSync operationSync, FieldSync attributeSync, AnnotationSync3<CompilationUnit> unitSyncer) {
		this.operationSync = operationSync;
		// The back-references let the method and field syncers call into this instance. Both
		// arguments must be non-null, or these assignments throw a NullPointerException.
		this.operationSync.helper = this;
		this.attributeSync = attributeSync;
		this.attributeSync.helper = this;
		this.unitSyncer = unitSyncer;
	}
	
	@Override
	protected Collection<EStructuralFeature> getFeatures() {
        // These four IDs are the only ones setFeatureValue handles; any other feature reaches its
        // default branch and throws.
        List<EStructuralFeature> supported = new ArrayList<EStructuralFeature>();        
        supported.add(UMLPackage.eINSTANCE.getNamedElement_Name());
        supported.add(UMLPackage.eINSTANCE.getNamedElement_Visibility());
        supported.add(UMLPackage.eINSTANCE.getElement_OwnedComment());
        supported.add(UMLPackage.eINSTANCE.getClassifier_IsAbstract());
        return supported;
	}
	
	public void setFolder(IFolder folder) {
		this.folder = folder;
	}

	@Override
	protected void setFeatureValue(EStructuralFeature feature, CompilationUnit unit, Object featureValue) throws CodeSyncException {
		if (unit == null) {
			throw new IllegalArgumentException(STRINGS[3]);
		}
		final AST ast = unit.getAST();

		// Fetched once for the name, visibility and abstract branches; the comment branch fetches
		// it again.
		TypeDeclaration type = AstHelper.getTypeDeclaration(unit);
		
		switch (feature.getFeatureID()) {
			// update type name
			case UMLPackage.NAMED_ELEMENT__NAME: {
				if (featureValue == null) throw new IllegalArgumentException(STRINGS[6]);
				String oldName = type.getName().toString();
				
				// The source is renamed only when the name really changes and the old name is not
				// the entry STRINGS[5]. A CoreException is rethrown with the folder in its
				// message.
				if (!(oldName.equals(featureValue) || oldName.equals(STRINGS[5]))) {
					try {
						CodeSyncUtil.rename(oldName.toString(), (String) featureValue, STRINGS[4], folder);	
					} catch (CoreException e) {
						throw new RuntimeException(STRINGS[10] + folder, e);
					} catch (Exception e) {
						throw new RuntimeException(STRINGS[7], e);
					}
				}
				try {
					// The AST name is set even when no rename ran. newSimpleName rejects strings
					// that are not valid Java identifiers, and that error is wrapped here.
					type.setName(ast.newSimpleName((String) featureValue));
				} catch (Exception e) {
					throw new RuntimeException(STRINGS[7], e);
				}
			}
				break;

			case UMLPackage.NAMED_ELEMENT__VISIBILITY: {
				AstHelper.setVisibility(type, (VisibilityKind) featureValue);
			}
			break;
			
			// refreshes the javadoc of the class
			case UMLPackage.ELEMENT__OWNED_COMMENT: {
				List<Comment> comments = (List<Comment>) featureValue;
				// A null list fails here on size(). Two or more comments are rejected, one becomes
				// the Javadoc, and an empty list removes it.
				if (comments.size() > 1) {
					throw new IllegalArgumentException(STRINGS[11]);
				} else if (comments.size() == 1) {		// only if there is a single comment... 
					String commentBody = comments.get(0).getBody();
					
					// creates a new javadoc comment
					Javadoc javadoc = ast.newJavadoc();					
					
					if (commentBody != null) {
						// keeps the wrapped comment body as a javadoc property
						javadoc.setProperty(STRINGS[1], STRINGS[0] + commentBody + STRINGS[0]);
						
						// ...replaces the line breaks...
						commentBody = commentBody.replace("\n", STRINGS[9]);
					}
					
					// ...inserts a "text" tag
					final TagElement tag = ast.newTagElement();
					final TextElement textElement = ast.newTextElement();
					tag.fragments().add(textElement);
					textElement.setText(commentBody != null ? commentBody : "");
					
					javadoc.tags().add(tag);
					// Replaces any Javadoc the type already had.
					AstHelper.getTypeDeclaration(unit).setJavadoc(javadoc);
				} else	if (comments.isEmpty()) {
					AstHelper.getTypeDeclaration(unit).setJavadoc(null);
				}
			}
			break;
			// abstract flag of the classifier
			case UMLPackage.CLASSIFIER__IS_ABSTRACT: {
				// featureValue must be a Boolean; the modifier comes from STRINGS[8].
				AstHelper.setModifier(type, (Boolean) featureValue, STRINGS[8]);
			}
			break;
			default:
				throw new IllegalArgumentException(STRINGS[2] + feature);
		}
	}	
	
	@SuppressWarnings("unchecked")
	protected SyncResult createSyncResult(T type, CompilationUnit context) throws CodeSyncException {
		SyncResult ret = new SyncResult();

		EList<EAnnotation> applied = type.getEAnnotations();
		// Only the annotations are synced here; the unit syncer's result is appended to a new,
		// empty SyncResult.
		ret.append(unitSyncer.synchronize(applied, context));
		
		return ret;
	}
}
