/*
 * Butter Knife binder for SquareSearchVoiceRoomFragment. The InnerUnbinder constructor finds the
 * room grid by id and stores it in the fragment's mRoomGrid field, and unbind sets that field back
 * to null.
 */
package com.chat.cirlce.square;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.chat.cirlce.R;
import com.chat.cirlce.view.MyGridView;

public class SquareSearchVoiceRoomFragment$$ViewBinder<T extends com.chat.cirlce.square.SquareSearchVoiceRoomFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.chat.cirlce.square.SquareSearchVoiceRoomFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mRoomGrid = finder.findRequiredViewAsType(source, R.id.voice_grid, "field 'mRoomGrid'", MyGridView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Unbinding is one-shot: the first call nulls target, so a repeated call throws instead of
      // touching the fragment.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.mRoomGrid = null;

      this.target = null;
    }
  }
}
