/*
 * Registers the app module's binding mapper with the merged mapper, so DataBindingUtil can resolve
 * the binding classes for the app's layouts.
 */
package androidx.databinding;

/**
 * The merge mapper that the data binding compiler normally generates in the app module.
 * DataBindingUtil does {@code new DataBinderMapperImpl()} on this exact class name, and
 * no AAR ships it, so it is hand-written here.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new download.player.mp3.music.DataBinderMapperImpl());
  }
}
