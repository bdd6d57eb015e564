/*
 * Writes UML feature values (name, visibility and a single owned comment) from the model back onto
 * the source range of a node held in a ValueHolder, and passes a type's annotations to the
 * annotation writer. The constructor links the operation writer back to this instance and builds a
 * supertype importer around it. Renames go through CodeSyncUtil.rename with the folder given by
 * setFolder.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.uml2.uml.Comment;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.VisibilityKind;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.SyncBase;
import com.elrovik.flower.mp.metamodel.codesync.SyncResult;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncUtil;

import unnamed.SourceNode;
import unnamed.VisibilityConstants;

public abstract class FeatureSyncBase<T extends Type> extends SyncBase<T, ValueHolder<?>> {
	protected SuperTypeImporter generalizationSync;
	
	protected OperationListWriter operationSync;
	
	protected AnnotationListWriter annotationSync;
	
	protected IFolder folder;
	
	protected ClassifierHolder typeHelper = new ClassifierHolder();
	
	public static boolean controlFlag;
	
	public static boolean inverted;

	public FeatureSyncBase(OperationListWriter operationSync, AnnotationListWriter annotationSync) {
		super();
		this.operationSync = operationSync;
		// Gives the operation writer a back-reference to this instance, so operationSync must not
		// be null.
		operationSync.helper = this;
		this.annotationSync = annotationSync;
		generalizationSync = new SuperTypeImporter(this);
	}

	@Override
	protected Collection<EStructuralFeature> getFeatures() {
		List<EStructuralFeature> l = new ArrayList<EStructuralFeature>();
		l.add(UMLPackage.eINSTANCE.getNamedElement_Name());
		l.add(UMLPackage.eINSTANCE.getNamedElement_Visibility());
		l.add(UMLPackage.eINSTANCE.getElement_OwnedComment());
		return l;
	}
	
	public void setFolder(IFolder folder) {
		this.folder = folder;
	}
	
	@Override
	protected void setFeatureValue(EStructuralFeature feature, ValueHolder<?> e, Object newValue)
			throws CodeSyncException {
		SourceNode sourceNode = e.getElement();
		// The element is checked before the switch, so a missing node fails for every feature,
		// even an unknown one.
		if (sourceNode==null)
			throw new IllegalArgumentException(strings[6]);
		
		switch (feature.getFeatureID()) {
		case UMLPackage.NAMED_ELEMENT__VISIBILITY: {
			// The boolean argument is true only when the range kind equals SPECIAL_KIND; equals is
			// called on the constant, so a null kind gives false.
			sourceNode.getRange().setVisibility(ElementKeys.toVisibility((VisibilityKind) newValue, VisibilityConstants.SPECIAL_KIND.equals(sourceNode.getRange().getKind())));
			break;}
		case UMLPackage.NAMED_ELEMENT__NAME: {
			if (newValue==null)
				throw new IllegalArgumentException(strings[1]);
			String oldName = sourceNode.getRange().getName();
			// The range must already hold a name. The rename runs only when the name changes, and
			// it runs before setName, so a failed rename leaves the old name in place.
			if (!oldName.equals(newValue)) {
				try {
					CodeSyncUtil.rename(oldName, (String) newValue, strings[3], folder);
				} catch (CoreException e1) {
					// A CoreException is wrapped with the folder added to its message; any other
					// failure is wrapped with its own message.
					throw new RuntimeException(strings[0]+folder, e1);
				} catch (Exception e1) {
					throw new RuntimeException(strings[5], e1);
				}
			}
			sourceNode.getRange().setName((String) newValue);
			break;}
		case UMLPackage.ELEMENT__OWNED_COMMENT: {
			// For the moment just one comment and with just the body
			List<Comment> comments = (List<Comment>) newValue;
			// Only zero or one comment is accepted: two comments throw, one sets its body in
			// doc-comment form, and an empty list clears the documentation.
			int size = comments.size();
			if (size>1)
				throw new IllegalArgumentException(strings[2]);
			
			if (size==1) {
				String newComment = comments.get(0).getBody();
				String formableComment = ElementKeys.toDocComment(newComment);
				sourceNode.getRange().setDocumentation(formableComment);
			} else if (comments.isEmpty()) {
				sourceNode.getRange().setDocumentation(null);
			}
			break;}
		default:
			throw new IllegalArgumentException(strings[4] + feature);
		}
	}

	protected SyncResult createSyncResult(T type, ValueHolder<?> eClass) throws CodeSyncException {
		SyncResult result = new SyncResult();
		// Only the first element's range is synchronized against the type's EAnnotations, so the
		// holder must contain at least one element.
		EList<EAnnotation> annotations = type.getEAnnotations();
		result.merge(annotationSync.synchronize(annotations, eClass.getFirstElement().getRange()));

		return result;
	}

	// strings are stored XOR-encoded
	private static String decode(String s) {
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0: key = 103; break;
			case 1: key = 80; break;
			case 2: key = 81; break;
			case 3: key = 14; break;
			default: key = 55; break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	/**
	 * Built once when the class is initialized and used as the message texts for the exceptions
	 * thrown above.
	 */
	private static final String[] strings = { decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode("") };
	
}
