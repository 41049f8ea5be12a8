// Stand-in for com.mindorks.placeholderview.PlaceHolderView: a RecyclerView whose items are annotated objects. @Layout on the class names
// the layout inflated for it, @View fields get that layout's views and @Resolve methods run each time the item is bound.
package com.mindorks.placeholderview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PlaceHolderView extends RecyclerView {

    private final List<Object> resolvers = new ArrayList<>();
    private final Adapter<ViewHolder> adapter = new Adapter<ViewHolder>() {
        @Override
        public int getItemCount() {
            return resolvers.size();
        }

        @Override
        public int getItemViewType(int position) {
            return layoutOf(resolvers.get(position).getClass());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int layoutId) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            return new ViewHolder(itemView) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            bind(resolvers.get(position), holder.itemView);
        }
    };

    public PlaceHolderView(Context context) {
        this(context, null);
    }

    public PlaceHolderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaceHolderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(adapter);
    }

    public Builder getBuilder() {
        return new Builder(this);
    }

    public <T> PlaceHolderView addView(T resolver) {
        layoutOf(resolver.getClass());
        resolvers.add(resolver);
        adapter.notifyItemInserted(resolvers.size() - 1);
        return this;
    }

    /** Removes every item (not the RecyclerView's child views, which the adapter owns). */
    @Override
    public void removeAllViews() {
        resolvers.clear();
        adapter.notifyDataSetChanged();
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    private static int layoutOf(Class<?> type) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            Layout layout = c.getAnnotation(Layout.class);
            if (layout != null) return layout.value();
        }
        throw new IllegalArgumentException(type.getName() + " has no @Layout");
    }

    private static void bind(Object resolver, View itemView) {
        try {
            List<Class<?>> types = new ArrayList<>();
            for (Class<?> c = resolver.getClass(); c != null && c != Object.class; c = c.getSuperclass()) types.add(0, c);
            for (Class<?> c : types) {
                for (Field f : c.getDeclaredFields()) {
                    com.mindorks.placeholderview.annotations.View v = f.getAnnotation(com.mindorks.placeholderview.annotations.View.class);
                    if (v == null) continue;
                    f.setAccessible(true);
                    f.set(resolver, itemView.findViewById(v.value()));
                }
            }
            for (Class<?> c : types) {
                for (Method m : c.getDeclaredMethods()) {
                    if (m.getAnnotation(Resolve.class) == null) continue;
                    m.setAccessible(true);
                    m.invoke(resolver);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new IllegalStateException(cause);
        }
    }
}
