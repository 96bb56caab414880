/*
 * Recycler adapter whose view holders come from an AppViewTypeFactory, which maps each item to a
 * holder class through annotations.
 */
package come.voicechanger.funny.magic.soundeffet.core.adapder;

import android.content.Context;

import com.ads.player.core.ViewTypeFactory;

import come.voicechanger.funny.magic.soundeffet.rv.adapter.BaseMutiTypeRvAdapter;

public class AppMultiTypeAdapter extends BaseMutiTypeRvAdapter {

	public AppMultiTypeAdapter(Context context) {
		super(context);

	}

	@Override
	public ViewTypeFactory createTypeManager() {
		return new AppViewTypeFactory();
	}

}
