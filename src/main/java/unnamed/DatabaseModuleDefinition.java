/*
 * Declares the module's two bindings, an upload database and a download database. Each is
 * registered as a singleton in the root scope, with no qualifier and an empty list of secondary
 * types. Module building calls invoke, which passes the module to declareDefinitions.
 * UploadDatabaseFactory and DownloadDatabaseFactory supply the code that builds each instance, and
 * the upload binding is indexed before the download one.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import tr.com.sysabex.db.download.DownloadDatabase;
import tr.com.sysabex.db.upload.UploadDatabase;
import kotlin.Unit;

final class DatabaseModuleDefinition extends Lambda implements Function1 {
    public static final DatabaseModuleDefinition instance = new DatabaseModuleDefinition();

    DatabaseModuleDefinition() {
        super(1);
    }

    public final void declareDefinitions(DiModule $this$module) {
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        BeanDefinition uploadDatabaseDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(UploadDatabase.class), null, UploadDatabaseFactory.instance, InstanceScope.Singleton, CollectionsKt.emptyList());
        SingleInstanceDefinition uploadSingleInstanceFactory = new SingleInstanceDefinition(uploadDatabaseDefinition);
        $this$module.indexPrimaryType(uploadSingleInstanceFactory);
        // Only when the module is flagged to create its instances at start is each singleton also
        // queued for eager creation.
        if ($this$module.isCreatedAtStart()) {
            $this$module.prepareForCreationAtStart(uploadSingleInstanceFactory);
        }
        new KoinDefinition($this$module, uploadSingleInstanceFactory);
        BeanDefinition downloadDatabaseDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DownloadDatabase.class), null, DownloadDatabaseFactory.instance, InstanceScope.Singleton, CollectionsKt.emptyList());
        SingleInstanceDefinition downloadSingleInstanceFactory = new SingleInstanceDefinition(downloadDatabaseDefinition);
        $this$module.indexPrimaryType(downloadSingleInstanceFactory);
        if ($this$module.isCreatedAtStart()) {
            $this$module.prepareForCreationAtStart(downloadSingleInstanceFactory);
        }
        new KoinDefinition($this$module, downloadSingleInstanceFactory);
    }

    @Override
    public Object invoke(Object p1) {
        // Returns Unit so that the class fits the one-argument function shape that module building
        // expects.
        declareDefinitions((DiModule) p1);
        return Unit.INSTANCE;
    }
}
