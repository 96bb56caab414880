/*
 * Maps list items to view types, and view types to holder instances, by reflection. getViewType
 * uses an entity's nonzero item type, otherwise its class's ItemViewType annotation.
 * createViewHolder scans this class's public int constants for one equal to the type and builds
 * the holder class named by its HolderBinding through a View constructor. Constructors are cached
 * per type, and failures fall back to TestHolder.
 */
package come.voicechanger.funny.magic.soundeffet.core.adapder;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.ads.player.core.ViewTypeFactory;

import come.voicechanger.funny.magic.soundeffet.core.entity.BaseEntity;
import come.voicechanger.funny.magic.soundeffet.rv.adapter.BaseItemViewHolder;
import come.voicechanger.funny.magic.soundeffet.utils.AppLogger;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

public class AppViewTypeFactory implements ViewTypeFactory {

    private static final int HOLDER_TYPE_DEFAULT = 0;
    @HolderBinding(holderClass = VoiceItemHolder.class)
    public static final int HOLDER_TYPE_VOICE_SELECT = 1;

    @HolderBinding(holderClass = FileFolderItemHolder.class)
    public static final int HOLDER_TYPE_FILE_FOLDER = 2;

    /**
     * Constructor cache keyed by view type, filled on the first lookup of a type so later holders
     * skip the field scan.
     */
    private final SparseArray<Constructor<? extends BaseItemViewHolder>> constructorSparseArray = new SparseArray<>();

    @Override
    public BaseItemViewHolder createViewHolder(ViewGroup parent, int viewType) {
        return autoCreateHolder(getClass(), viewType, parent);
    }

    private BaseItemViewHolder autoCreateHolder(Class<?> factoryCls, int viewType, View parent) {
        BaseItemViewHolder holder = null;
        if (constructorSparseArray.get(viewType) != null) {
            try {
                holder = constructorSparseArray.get(viewType).newInstance(parent);
            } catch (Exception e) {
                e.printStackTrace();
                // A cached constructor that throws gives a TestHolder, and the cache entry stays.
                return new TestHolder(parent);
            }
        } else {
            // find the public type constant whose value matches and use its annotated holder class
            for (Field field : factoryCls.getFields()) {
                try {
                    // For static fields the receiver argument is ignored; a public instance field
                    // throws here and is skipped by the catch.
                    if (field.get(factoryCls) == null) {
                        continue;
                    }
                    // Example: viewType 2 skips HOLDER_TYPE_VOICE_SELECT (1) and matches
                    // HOLDER_TYPE_FILE_FOLDER (2); the private HOLDER_TYPE_DEFAULT is never
                    // returned by getFields.
                    if (viewType != (int) field.get(factoryCls)) {
                        continue;
                    }
                    // A matching constant without HolderBinding makes the next line throw; the
                    // loop then goes on, and if nothing else matches the result is a TestHolder.
                    HolderBinding annotation = field.getAnnotation(HolderBinding.class);
                    Class<? extends BaseItemViewHolder> value = annotation.holderClass();
                    AppLogger.logInfo("AppViewTypeFactory", " autoCreateHolder value" + value);
                    Constructor<? extends BaseItemViewHolder> constructor
                            = value.getConstructor(View.class);
                    constructorSparseArray.put(viewType, constructor);
                    holder = constructor.newInstance(parent);
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // fall back to a placeholder holder when no type matched
            if (holder == null) {
                holder = new TestHolder(parent);
            }
        }

        return holder;
    }

    /**
     * A class with no ItemViewType annotation throws on the null annotation, which is printed, and
     * type 0 is returned.
     */
    private int getEntityItemType(Class clazz) {
        int itemType = HOLDER_TYPE_DEFAULT;

        try {
            ItemViewType annotation = (ItemViewType) clazz.getAnnotation(ItemViewType.class);
            itemType = annotation.itemType();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemType;
    }

    @Override
    public int getViewType(Object object) {
        int itemType = HOLDER_TYPE_DEFAULT;
        if (object instanceof BaseEntity) {
            itemType = ((BaseEntity) object).getItemType();
            // 0 is treated as unset, so a FileFolderEntity whose item type is 0 still gets 2 from
            // its class annotation.
            if (itemType != HOLDER_TYPE_DEFAULT) {
                return itemType;
            }
        }

        return getEntityItemType(object.getClass());
    }

}
