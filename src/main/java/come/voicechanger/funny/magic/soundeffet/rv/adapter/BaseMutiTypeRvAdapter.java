/*
 * Routes each item of the shared data list to a view type and a holder through the factory that
 * the subclass returns.
 */
package come.voicechanger.funny.magic.soundeffet.rv.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.ads.player.core.ViewTypeFactory;

/**
 * An adapter whose view types and holders come from the ViewTypeFactory of its subclass.
 */
public abstract class BaseMutiTypeRvAdapter extends BaseRvAdapter {
    private final ViewTypeFactory typeFactory;

    public BaseMutiTypeRvAdapter(Context context) {
        // The factory is built inside this constructor, before any subclass field initializer
        // runs, so createTypeManager() cannot use the subclass's own fields.
        typeFactory = createTypeManager();
    }

    public abstract ViewTypeFactory createTypeManager();

    @Override
    public int getItemViewType(int position) {
        return typeFactory.getViewType(data.get(position));
    }

    @Override
    public BaseItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (BaseItemViewHolder) typeFactory.createViewHolder(parent, viewType);
    }
}
