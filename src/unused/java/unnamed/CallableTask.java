/*
 * Callable that runs one of two local database queries on the owning service's manager, chosen by
 * the kind code given at construction. Every branch first calls ensureReady, then checks that the
 * database is initialized, then passes value, key and extra in that order.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableTask implements Callable {
    public final int kind;
    public final AnalyticsService owner;
    public final String value;
    public final String key;
    public final String extra;

    /**
     * Argument order differs from field order: the int kind comes last and the three strings map
     * to value, key and extra.
     */
    public CallableTask(AnalyticsService service, String str, String str2, String str3, int i) {
        this.kind = i;
        this.owner = service;
        this.value = str;
        this.key = str2;
        this.extra = str3;
    }

    @Override
    public final Object call() {
        // Kinds 0 and 1 both call queryRecords; kind 2 and every other value, including negatives,
        // call queryValues.
        switch (kind) {
            case 0: {
                // Runs before the database field is read, so the manager is prepared before that
                // field is checked and queried.
                this.owner.manager.ensureReady();
                
                LocalDatabase database = this.owner.manager.database;
                // Checked before the query, so an uninitialized database is caught here rather
                // than inside the query call.
                ServiceChecks.checkInitialized(database);
                return database.queryRecords(this.value, this.key, this.extra);
            }
            case 1: {
                this.owner.manager.ensureReady();
                
                LocalDatabase service = this.owner.manager.database;
                ServiceChecks.checkInitialized(service);
                return service.queryRecords(this.value, this.key, this.extra);
            }
            case 2: {
                this.owner.manager.ensureReady();
                
                LocalDatabase daemon = this.owner.manager.database;
                ServiceChecks.checkInitialized(daemon);
                return daemon.queryValues(this.value, this.key, this.extra);
            }
            
            default: {
                this.owner.manager.ensureReady();
                LocalDatabase daemon = this.owner.manager.database;
                ServiceChecks.checkInitialized(daemon);
                return daemon.queryValues(this.value, this.key, this.extra);
            }
        }
        
    }
}
