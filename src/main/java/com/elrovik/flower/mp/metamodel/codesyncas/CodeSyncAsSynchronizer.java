/*
 * Synchronizes a UML package with source files in a workspace folder through two prebuilt trees of
 * sync helpers. updateCode walks the package with the package-level tree. generateCode drives the
 * compilation-unit syncer through creating, removing and then syncing units. Both wrap the work
 * between start and finish calls inherited from SyncContext, sharing one timestamp. Both turn
 * failures into CodeSyncException or RuntimeException, using messages from a static table decoded
 * when the class loads.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.CompilationUnitSyncer;
import com.elrovik.flower.mp.metamodel.codesync.ElementSync;
import com.elrovik.flower.mp.metamodel.codesync.SyncContext;
import com.elrovik.flower.mp.metamodel.codesync.SyncNodeBuilder;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;

import org.eclipse.core.resources.IFolder;
import org.eclipse.uml2.uml.Package;

import unnamed.SyntaxErrorException;

public class CodeSyncAsSynchronizer extends SyncContext {
	/**
	 * Five messages filled once by the static initializer: index 0 serves update failures, 4
	 * generate failures, 1 the message-less syntax error, and 2 and 3 are handed to the
	 * compilation-unit syncer.
	 */
	private static final String[] lookupStrings;
	
	static {
		// Entries are decoded into a local array and published to the final field only after all
		// five are done.
		String[] strings = new String[5];
		char[] c;
		int l;
		
		// every entry is XOR-decoded with the same five-value key
		c = "".toCharArray(); //$NON-NLS-1$
		l = c.length;
		for(int i = 0; i < l; i ++){
			// The key value is chosen by position modulo five, so index 5 reuses the key of index
			// 0, index 6 that of index 1, and so on.
			switch(i%5){
			case 0:
				c[i] ^= 30;
				break;
			case 1:
				c[i] ^= 33;
				break;
			case 2:
				c[i] ^= 74;
				break;
			case 3:
				c[i] ^= 9;
				break;
			default:
				c[i] ^= 34;
			}
		}
		// Interning makes each decoded entry share the canonical String instance for its content.
		strings[0] = new String(c).intern();
		
		c = "".toCharArray(); //$NON-NLS-1$
		l = c.length;
		for(int i = 0; i < l; i ++){
			switch(i%5){
			case 0:
				c[i] ^= 30;
				break;
			case 1:
				c[i] ^= 33;
				break;
			case 2:
				c[i] ^= 74;
				break;
			case 3:
				c[i] ^= 9;
				break;
			default:
				c[i] ^= 34;
			}
		}
		strings[1] = new String(c).intern();
		
		c = "".toCharArray(); //$NON-NLS-1$
		l = c.length;
		for(int i = 0; i < l; i ++){
			switch(i%5){
			case 0:
				c[i] ^= 30;
				break;
			case 1:
				c[i] ^= 33;
				break;
			case 2:
				c[i] ^= 74;
				break;
			case 3:
				c[i] ^= 9;
				break;
			default:
				c[i] ^= 34;
			}
		}
		strings[2] = new String(c).intern();
		
		c = "".toCharArray(); //$NON-NLS-1$
		l = c.length;
		for(int i = 0; i < l; i ++){
			switch(i%5){
			case 0:
				c[i] ^= 30;
				break;
			case 1:
				c[i] ^= 33;
				break;
			case 2:
				c[i] ^= 74;
				break;
			case 3:
				c[i] ^= 9;
				break;
			default:
				c[i] ^= 34;
			}
		}
		strings[3] = new String(c).intern();
		
		c = "".toCharArray(); //$NON-NLS-1$
		l = c.length;
		for(int i = 0; i < l; i ++){
			switch(i%5){
			case 0:
				c[i] ^= 30;
				break;
			case 1:
				c[i] ^= 33;
				break;
			case 2:
				c[i] ^= 74;
				break;
			case 3:
				c[i] ^= 9;
				break;
			default:
				c[i] ^= 34;
			}
		}
		strings[4] = new String(c).intern();
		
		lookupStrings = strings;
	}

	/**
	 * Every helper gets this synchronizer as its context, and each branch builds its own helper
	 * instances rather than sharing them. Classes, interfaces and the interface composite
	 * therefore hold separate property, operation and annotation chains. Static initialization has
	 * finished before this field initializer runs, so entries 2 and 3 are already set.
	 */
	private CompilationUnitSyncer<ValueHolder<?>> classSynchronizer = new CompilationUnitSyncer<ValueHolder<?>>(
			this,
			new PackageSyncRoot(
					this),
			new ClassSyncComposite(
					this,
					new ClassSync(
							this, 
							new PropertyCodeSync(
									this,
									new PropertyAdapter(
											this,
											new EAnnotationCodeSync(
													this,
													new AnnotationSyncHelper(
															this)))), 
							new OperationCodeSync(
									this,
									new OperationSyncHelper(
											this,
											new EAnnotationCodeSync(
													this,
													new AnnotationSyncHelper(
															this)))),
							new EAnnotationCodeSync(
									this,
									new AnnotationSyncHelper(
											this)),
							new InterfaceRealizationCodeSync(
									this,
									new StreamWriter(
											this))),
					new InterfaceSync(
							this,
							new OperationCodeSync(
									this,
									new OperationSyncHelper(
											this,
											new EAnnotationCodeSync(
													this,
													new AnnotationSyncHelper(
															this)))),
							new EAnnotationCodeSync(
									this,
									new AnnotationSyncHelper(
											this)),
							new GeneralizationCodeSync(
									this,
									new NameSyncHelper(
											this))),
					new InterfaceSyncComposite(
						this,
						new PropertyCodeSync(
								this,
								new PropertyAdapter(
										this,
										new EAnnotationCodeSync(
												this,
												new AnnotationSyncHelper(
														this)))), 
						new OperationCodeSync(
								this,
								new OperationSyncHelper(
										this,
										new EAnnotationCodeSync(
												this,
												new AnnotationSyncHelper(
														this)))),
						new EAnnotationCodeSync(
								this,
								new AnnotationSyncHelper(
										this)),
						new InterfaceRealizationCodeSync(
								this,
								new StreamWriter(
										this)))),
			new String[]{lookupStrings[2], lookupStrings[3]});
	
	/**
	 * Tree used by updateCode, where only PackageCodeSync receives this context. The class,
	 * attribute and class-unit writers under it are built from context-free helpers, each with its
	 * own annotation writer instances.
	 */
	private ElementSync<ValueHolder<?>> packageSynchronizer = new ElementSync<ValueHolder<?>>(
			new SyncNodeBuilder(),
			new PackageCodeSync(
					this,
					new ClassCodeSync(
							new PropertyFeatureSync(
									new PropertySyncDelegate(
											new AnnotationListWriter<>(
													new AnnotationDescriptor()))), 
							new OperationListWriter(
									new OperationSync(
											new AnnotationListWriter<>(
													new AnnotationDescriptor()))),
							new AnnotationListWriter<>(
									new AnnotationDescriptor()),
							new RealizationSync(
									new RealizationContractWriter())),
					new AttributeCodeSync(
							new OperationListWriter(
									new OperationSync(
											new AnnotationListWriter<>(
													new AnnotationDescriptor()))),
							new AnnotationListWriter<>(
									new AnnotationDescriptor()),
							new GeneralizationListWriter(
									new GeneralizationSync())),
					new ClassUnitWriter(
							new PropertyFeatureSync(
									new PropertySyncDelegate(
											new AnnotationListWriter<>(
													new AnnotationDescriptor()))), 
							new OperationListWriter(
									new OperationSync(
											new AnnotationListWriter<>(
													new AnnotationDescriptor()))),
							new AnnotationListWriter<>(
									new AnnotationDescriptor()),
							new RealizationSync(
									new RealizationContractWriter()))));
	
	public void updateCode(Package pack, IFolder folder) throws CodeSyncException {
		try {
			// One timestamp goes to both start and finish so they describe the same run; finish is
			// skipped whenever the sync throws.
			long time = System.currentTimeMillis();
			start(pack.getName(), time);
			packageSynchronizer.updateCode(pack, folder);
			finish(pack.getName(), time);
		} catch (CodeSyncException e) {
			// Sync failures reach the caller unchanged instead of being wrapped by the final
			// catch.
			throw e;
		} catch (SyntaxErrorException e) {
			// With the debug flag nonzero, for example 1, the syntax error propagates as is and
			// both conversions below are skipped.
			if (CodeSyncAsDebugFlags.debug != 0)
				throw e;
			// A syntax error without a message becomes a CodeSyncException with code 10; one with
			// a message is wrapped so its cause is kept.
			if (e.getMessage() == null)
				throw new CodeSyncException(lookupStrings[1], 10);
			throw new RuntimeException(lookupStrings[0], e);
		} catch (Exception e) {
			// Any other exception is wrapped with the update-failure message at index 0.
			throw new RuntimeException(lookupStrings[0], e);
		}
	}
	
	public void generateCode(Package pack, IFolder folder) throws CodeSyncException {
		try {
			long time = System.currentTimeMillis();
			start(pack.getName(), time);
			
			// The three unit steps run in this order on the same package, and only syncUnits
			// receives the target folder.
			classSynchronizer.createUnits(pack);
			classSynchronizer.removeUnits(pack);
			classSynchronizer.syncUnits(pack, folder);
			
			finish(pack.getName(), time);
		} catch (CodeSyncException e) {
			throw e;
		} catch (SyntaxErrorException e) {
			if (CodeSyncAsDebugFlags.debug != 0)
				throw e;
			if (e.getMessage() == null)
				throw new CodeSyncException(lookupStrings[1], 10);
			// Generation failures use index 4 where update uses index 0, so the two operations
			// report different messages.
			throw new RuntimeException(lookupStrings[4], e);
		} catch (Exception e) {
			throw new RuntimeException(lookupStrings[4], e);
		}
	}
}
