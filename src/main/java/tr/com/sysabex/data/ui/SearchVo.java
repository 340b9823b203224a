/*
 * Holds the observable state of a search screen: title, query text, search parameters and whether
 * action mode is on. Each property lives in a BindableProperty delegate created with its
 * data-binding id, and the getters and setters pass it the matching entry of delegatedProperties.
 * Two callbacks keep the query and the parameters in step: new parameters push their query into
 * searchQuery, and a new query is written into the current parameters. The class is marked for
 * Parceler, whose wrapper fills these properties through the setters.
 */
package tr.com.sysabex.data.ui;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

import org.parceler.Parcel;

import unnamed.BindableProperties;
import unnamed.BindableProperty;
import unnamed.Intrinsics;
import unnamed.KReflection;
import unnamed.Lambda;
import unnamed.MutablePropertyRef;
import kotlin.Unit;

@Parcel
@StabilityInferred(parameters = 0)
public final class SearchVo extends BaseObservable {
    public static final int $stable = 8;

    /**
     * Starts as null; 173 is the same id the row binding notifies for its title.
     */
    private final BindableProperty titleDelegate = BindableProperties.bindable(null, 173);

    // All 14 constructor arguments take their defaults
    private final BindableProperty searchParametersDelegate =
        BindableProperties.bindableWithCallback(new SearchParameters(), 143, new SearchParametersUpdater());

    /**
     * Starts as the empty string; its callback copies each new query into the current parameters.
     */
    private final BindableProperty searchQueryDelegate =
        BindableProperties.bindableWithCallback("", 144, new SearchQueryUpdater());

    /**
     * False by default, so action mode starts off.
     */
    private final BindableProperty actionModeActiveDelegate =
        BindableProperties.bindable(false, 4);

    /**
     * Index order used by the accessors: 0 title, 1 searchParameters, 2 searchQuery, 3
     * isActionModeActive. Reordering the array without changing those indexes would hand the wrong
     * property to a delegate.
     */
    static final KProperty[] delegatedProperties = {KReflection.getMutableProperty1(new MutablePropertyRef(SearchVo.class, "title", "getTitle()Ljava/lang/String;", 0)), KReflection.getMutableProperty1(new MutablePropertyRef(SearchVo.class, "searchParameters", "getSearchParameters()Ltr/com/sysabex/data/ui/SearchParameters;", 0)), KReflection.getMutableProperty1(new MutablePropertyRef(SearchVo.class, "searchQuery", "getSearchQuery()Ljava/lang/String;", 0)), KReflection.getMutableProperty1(new MutablePropertyRef(SearchVo.class, "isActionModeActive", "isActionModeActive()Z", 0))};

    public SearchVo() {
        super();
    }

    @Bindable
    public final SearchParameters getSearchParameters() {
        return (SearchParameters) this.searchParametersDelegate.getValue(this, delegatedProperties[1]);
    }

    @Bindable
    public final String getSearchQuery() {
        return (String) this.searchQueryDelegate.getValue(this, delegatedProperties[2]);
    }

    @Bindable
    public final String getTitle() {
        return (String) this.titleDelegate.getValue(this, delegatedProperties[0]);
    }

    @Bindable
    public final boolean isActionModeActive() {
        return (Boolean) this.actionModeActiveDelegate.getValue(this, delegatedProperties[3]);
    }

    public final void setActionModeActive(boolean active) {
        this.actionModeActiveDelegate.setValue(this, delegatedProperties[3], active);
    }

    public final void setSearchParameters(SearchParameters searchParameters) {
        // Null parameters are rejected here, which lets both updaters call getSearchParameters
        // without a null check.
        Intrinsics.checkNotNullParameter(searchParameters, "<set-?>");
        this.searchParametersDelegate.setValue(this, delegatedProperties[1], searchParameters);
    }

    public final void setSearchQuery(String str) {
        this.searchQueryDelegate.setValue(this, delegatedProperties[2], str);
    }

    public final void setTitle(String str) {
        this.titleDelegate.setValue(this, delegatedProperties[0], str);
    }

    final class SearchParametersUpdater extends Lambda implements Function0 {
        SearchParametersUpdater() {
            super(0);
        }

        @Override
        public final Object invoke() {
            updateParameters();
            return Unit.INSTANCE;
        }

        public final void updateParameters() {
            // Copies the new parameters' query into searchQuery through its setter, the same path
            // any caller uses.
            SearchVo.this.setSearchQuery(SearchVo.this.getSearchParameters().getQuery());
        }
    }

    final class SearchQueryUpdater extends Lambda implements Function0 {
        SearchQueryUpdater() {
            super(0);
        }

        @Override
        public final Object invoke() {
            updateQuery();
            return Unit.INSTANCE;
        }

        public final void updateQuery() {
            // Writes the query into the current parameters object in place, without replacing that
            // object.
            SearchVo.this.getSearchParameters().setQuery(SearchVo.this.getSearchQuery());
        }
    }
}
