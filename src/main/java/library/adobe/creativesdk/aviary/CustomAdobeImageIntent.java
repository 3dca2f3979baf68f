package library.adobe.creativesdk.aviary;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.adobe.creativesdk.aviary.AdobeImageBillingService;
import com.adobe.creativesdk.aviary.AdobeImageIntent;
import com.adobe.creativesdk.aviary.internal.cds.CdsService;
import com.adobe.creativesdk.aviary.internal.filters.ToolsFactory;
import com.adobe.creativesdk.aviary.internal.filters.ToolsFactory.Tools;
import com.adobe.creativesdk.aviary.internal.headless.utils.MegaPixels;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Aviary Feather intent builder.
 */
public final class CustomAdobeImageIntent {

  /**
   * Class containing quick tool extra keys.
   */
  public static final class QuickToolExtras {
    /**
     * Numeric value for quick tool.
     */
    public static final String QUICK_NUMERIC_VALUE = "quick-numericValue";
    /**
     * String value for quick tool.
     */
    public static final String QUICK_STRING_VALUE = "quick-stringValue";
    /**
     * ID of the pack for current resource.
     */
    public static final String QUICK_PACK_ID = "quick-packId";
    /**
     * ID of the content for current resource.
     */
    public static final String QUICK_CONTENT_ID = "quick-contentId";
  }

  /**
   * Class for crop options.
   */
  public static final class CropOptions implements Parcelable {

    /**
     * Builder for crop options.
     */
    public static class CropOptionsBuilder {
      final CropOptions cropOptions;

      /**
       * Initializes new instance of the builder.
       */
      public CropOptionsBuilder() {
        this.cropOptions = new CropOptions();
      }

      /**
       * Add a crop option.
       *
       * @param name  Name of the crop option.
       * @param value Value of the crop option in format int:int
       * @return Builder instance.
       */
      public CropOptionsBuilder addOption(@NonNull String name, @NonNull String value) {
        if (TextUtils.isEmpty(value)) {
          throw new IllegalArgumentException("argument 'value' cannot be null");
        }

        // Value must split into exactly two parts on ':'. For example "4:3" gives ["4", "3"],
        // while "4" or "4:3:2" throws.
        String[] size = value.split(":");

        if (size.length != 2) {
          throw new IllegalArgumentException("argument 'value' must be in the format \"int:int\"");
        }

        // Integer.parseInt throws NumberFormatException if either part is not an int, for example
        // "a:3".
        Integer width = Integer.parseInt(size[0]);
        Integer height = Integer.parseInt(size[1]);

        // Stored only once the value has passed the checks above.
        cropOptions.optionNames.add(name);
        cropOptions.optionValues.add(value);
        return this;
      }

      /**
       * Define which option should be selected by default (0-based index).
       * Default is index = 0.
       *
       * @param index 0-based index of the selected option.
       * @return Builder instance.
       */
      public CropOptionsBuilder setSelectedIndex(int index) {
        // The index is not checked here. build() checks it against the option count, so the order
        // of builder calls does not matter.
        cropOptions.selectedIndex = index;
        return this;
      }

      /**
       * Sets the preserve aspect option.
       *
       * @param preserve Preserve crop aspect.
       * @return Builder instance.
       */
      public CropOptionsBuilder setPreserveAspect(boolean preserve) {
        cropOptions.preserveAspect = preserve;
        return this;
      }

      /**
       * Throws when no option was added or selectedIndex lies outside [0, count); with 3 options,
       * index 3 fails. The instance returned is the one this builder keeps, so later builder calls
       * still change it.
       */
      public CropOptions build() {
        if (cropOptions.optionNames.size() == 0) {
          throw new IllegalArgumentException("At least one crop option must be defined!");
        } else if (cropOptions.selectedIndex < 0 || cropOptions.selectedIndex >= cropOptions.optionNames.size()) {
          throw new IllegalArgumentException("Selected index out of bounds.");
        }
        return cropOptions;
      }
    }

    /**
     * optionNames and optionValues are parallel lists: entry i of each describes the same option.
     */
    List<String> optionNames;
    List<String> optionValues;
    int selectedIndex;
    boolean preserveAspect;

    private CropOptions() {
      this.optionNames = new ArrayList<>();
      this.optionValues = new ArrayList<>();
      this.selectedIndex = 0;
      this.preserveAspect = false;
    }

    /**
     * Get the preserve aspect option.
     *
     * @return Preserve aspect option.
     */
    public boolean isPreserveAspect() {
      return preserveAspect;
    }

    /**
     * Get crop option names.
     *
     * @return Array of crop options.
     */
    public String[] getOptionNames() {
      return optionNames.toArray(new String[optionNames.size()]);
    }

    /**
     * Get crop option values.
     *
     * @return Array of crop values.
     */
    public String[] getOptionValues() {
      return optionValues.toArray(new String[optionValues.size()]);
    }

    /**
     * Get default selected index.
     *
     * @return 0-based index of the selected crop option.
     */
    public int getSelectedIndex() {
      return selectedIndex;
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them; changing the order on only
     * one side corrupts unparcelling.
     */
    protected CropOptions(Parcel in) {
      selectedIndex = in.readInt();
      // preserveAspect travels as a byte, 1 for true and 0 for false.
      preserveAspect = in.readByte() == 1;
      optionNames = in.createStringArrayList();
      optionValues = in.createStringArrayList();
    }

    public static final Creator<CustomAdobeImageIntent.CropOptions> CREATOR = new Creator<CropOptions>() {
      @Override
      public CustomAdobeImageIntent.CropOptions createFromParcel(Parcel in) {
        return new CustomAdobeImageIntent.CropOptions(in);
      }

      @Override
      public CustomAdobeImageIntent.CropOptions[] newArray(int size) {
        return new CustomAdobeImageIntent.CropOptions[size];
      }
    };

    @Override
    public int describeContents() {
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
      dest.writeInt(selectedIndex);
      dest.writeByte((byte) (preserveAspect ? 1 : 0));
      dest.writeStringList(optionNames);
      dest.writeStringList(optionValues);
    }
  }

  public static ComponentName getLogsCollectorComponent(Context context) {
    // The service is named by class string inside the calling app's package, so it resolves only
    // if that app declares it.
    return new ComponentName(context.getPackageName(), "com.aviary.android.feather.services.LogsCollectorService");
  }

  private static ComponentName getCdsComponent(Context context) {
    return new ComponentName(context, CdsService.class);
  }

  /**
   * Creates an intent that starts the CDS download.
   *
   * @param context   Context used to initialize the intent.
   * @param reasonTag Reason tag for downloader.
   * @return Download start intent.
   */
  public static Intent createDownloadStartIntent(Context context, @NonNull String reasonTag) {
    // The explicit CdsService component means only that service receives the intent.
    Intent intent = new Intent(ACTION_CDS_DOWNLOAD_START);
    intent.setComponent(getCdsComponent(context));
    intent.putExtra("extra-reason", reasonTag);
    return intent;
  }

  /**
   * Creates a billing intent.
   *
   * @param context Context used to initialize the intent.
   * @return Intent.
   */
  public static Intent createBillingIntent(Context context) {
    Intent intent = new Intent(context, AdobeImageBillingService.class);
    return intent;
  }

  /**
   * Creates an intent to restore user items.
   *
   * @param context  Context used to initialize the intent.
   * @param packType Pack type, may be {@code null}.
   * @param userId   User ID, may be {@code null}.
   * @return Intent.
   */
  public static Intent createRestoreUserItemsIntent(Context context, @Nullable String packType, @Nullable String userId) {
    Intent intent = new Intent(ACTION_CDS_RESTORE_USER_ITEMS);
    intent.setComponent(getCdsComponent(context));
    // Lazy, wifi-only and plugged-only are all false, so the restore is not deferred. packType and
    // userId may be null and are stored as given.
    intent.putExtra("extra-lazy-execution", false);
    intent.putExtra("extra-execute-wifi-only", false);
    intent.putExtra("extra-execute-plugged-only", false);
    intent.putExtra("extra-pack-type", packType);
    intent.putExtra("extra-user-id", userId);
    intent.putExtra("extra-reason", "restore-all");
    return intent;
  }

  /**
   * Creates an intent to restore owned packs.
   *
   * @param context  Context used to initialize the intent.
   * @param packType Pack type, may be {@code null}.
   * @param userId   User ID, may be {@code null}.
   * @return Intent.
   */
  public static Intent createRestoreOwnedPacksIntent(Context context, @Nullable String packType, @Nullable String userId) {
    Intent intent = new Intent(ACTION_CDS_RESTORE_OWNED_PACKS);
    intent.setComponent(getCdsComponent(context));
    intent.putExtra("extra-pack-type", packType);
    // Same immediate-execution flags as the user-items restore; only the action and reason differ.
    intent.putExtra("extra-lazy-execution", false);
    intent.putExtra("extra-execute-wifi-only", false);
    intent.putExtra("extra-execute-plugged-only", false);
    intent.putExtra("extra-user-id", userId);
    intent.putExtra("extra-reason", "restore-owned-packs");
    return intent;
  }

  public static Intent createActionIntent(Context context, String action, Class<?> actionClass) {
    Intent intent = new Intent(action);
    intent.setComponent(new ComponentName(context, actionClass));
    return intent;
  }

  public static final String EXTRA_OUTPUT_URI = "extra-output-uri";
  public static final String SHARED_ELEMENT_TRANSITION = "aviary:sharedElementTransition";
  public static final String SHARED_ELEMENT_OUT_TRANSITION = "aviary:sharedElementOutTransition";

  public static final String RETURN_DATA = "return-data";

  public static final String OUTPUT = "output";

  public static final String OUTPUT_FORMAT = "output-format";

  public static final String OUTPUT_QUALITY = "output-quality";

  public static final String TOOLS_LIST = "tools-list";

  public static final String HIDE_EXIT_UNSAVE_CONFIRMATION = "hide-exit-unsave-confirmation";

  /**
   * Maximum image size.
   */
  public static final String MAX_IMAGE_SIZE = "max-image-size";

  /**
   * Output megapixels.
   */
  public static final String OUTPUT_HIRES_MEGAPIXELS = "output-hires-megapixels";

  public static final String APP_ID = "app-id";

  public static final String TOOLS_VIBRATION_DISABLED = "tools-vibration-disabled";

  /**
   * Disables user login.
   */
  public static final String INPUT_DISABLE_USER_LOGIN = "input-disable-user-login";

  public static final String BITMAP_CHANGED = "bitmap-changed";

  public static final String SAVE_ON_NO_CHANGES = "save-on-no-changes";

  public static final String SOURCE_TYPE = "source-type";

  /**
   * Editor extras (Bundle).
   */
  public static final String EXTRA_IN_EXTRAS = "extra-in-extras";

  /**
   * String value indicating which tool to open as quick tool.
   * It should correspond to the tool name in {@link ToolsFactory.Tools}.
   */
  public static final String EXTRA_IN_QUICK_TOOL = "extra-in-quick-tool";

  /**
   * A Bundle that will contain the custom options you want to send for the current tool.
   */
  public static final String EXTRA_IN_QUICK_TOOL_OPTIONS = "extra-in-quick-tool-options";

  public static final String EXTRA_IN_FORCE_CROP = "extra-in-force-crop";

  public static final String EXTRA_ACCENT_COLOR = "extra-accent-color";

  public static final String EXTRA_ENABLE_AUTO_ACCENT_COLOR = "extra-enable-auto-accent-color";

  public static final String ACTION_EDIT = "aviary.intent.action.EDIT";
  public static final String ACTION_CDS_DOWNLOAD_START = "aviary.intent.action.CDS_DOWNLOAD_START";
  public static final String ACTION_CDS_RESTORE_USER_ITEMS = "aviary.intent.action.CDS_RESTORE_USER_ITEMS";
  public static final String ACTION_CDS_RESTORE_OWNED_PACKS = "aviary.intent.action.CDS_RESTORE_OWNED_PACKS";
  public static final String ACTION_CDS_DOWNLOAD_EXTRA_ASSETS = "aviary.intent.action.CDS_DOWNLOAD_EXTRA_ASSETS";
  public static final String ACTION_MESSAGE = "aviary.intent.ACTION_MESSAGE";

  public static enum SourceType {
    None,
    Camera,
    Gallery,
    Grid
  }

  /**
   * Holds only static members and nested types, so it is never instantiated.
   */
  private CustomAdobeImageIntent() {
  }

  /**
   * Builds the edit intent. Each setter writes one extra and returns the builder for chaining, and
   * calling a setter again overwrites its earlier value.
   */
  public static final class EditorIntentBuilder {

    final Intent intent;

    /**
     * Initializes new instance of the builder.
     *
     * @param context Context used to initialize the intent.
     */
    public EditorIntentBuilder(Context context) {
      intent = new Intent(ACTION_EDIT);
      // APP_ID carries the calling app's package name.
      intent.putExtra(APP_ID, context.getPackageName());
      // Explicit component, so the intent opens this subclass and not the base editor activity.
      intent.setComponent(new ComponentName(context, CustomAdobeImageEditorActivity.class));
    }

    public EditorIntentBuilder setData(Uri data) {
      intent.setDataAndNormalize(data);
      return this;
    }

    public EditorIntentBuilder setOutput(Uri output) {
      // The scheme is normalized as in setData; a null output throws NullPointerException here.
      intent.putExtra(OUTPUT, output.normalizeScheme());
      return this;
    }

    public EditorIntentBuilder setOutputFile(File output) {
      intent.putExtra(OUTPUT, Uri.fromFile(output));
      return this;
    }

    public EditorIntentBuilder setOutputFormat(Bitmap.CompressFormat format) {
      // Stored by enum name, so JPEG is stored as "JPEG".
      intent.putExtra(OUTPUT_FORMAT, format.name());
      return this;
    }

    public EditorIntentBuilder setOutputQuality(int quality) {
      intent.putExtra(OUTPUT_QUALITY, quality);
      return this;
    }

    public EditorIntentBuilder setOutputHiresMegapixels(MegaPixels megaPixels) {
      // Stored as an ordinal, so reordering the MegaPixels constants changes what a stored number
      // means.
      intent.putExtra(OUTPUT_HIRES_MEGAPIXELS, megaPixels.ordinal());
      return this;
    }

    public EditorIntentBuilder setVibrationEnabled(boolean enabled) {
      // The key holds the inverse flag: enabled true stores false.
      intent.putExtra(TOOLS_VIBRATION_DISABLED, !enabled);
      return this;
    }

    public EditorIntentBuilder disableUserLogin() {
      intent.putExtra(INPUT_DISABLE_USER_LOGIN, true);
      return this;
    }

    public EditorIntentBuilder setToolsList(Tools[] tools) {
      // Only the names are stored. build() rereads this array when force crop is set.
      String[] toolNames = new String[tools.length];
      for (int i = 0; i < tools.length; i++)
        toolNames[i] = tools[i].name();
      intent.putExtra(TOOLS_LIST, toolNames);
      return this;
    }

    public EditorIntentBuilder setSaveOnNoChanges(boolean value) {
      intent.putExtra(SAVE_ON_NO_CHANGES, value);
      return this;
    }

    /**
     * Send editor extras.
     *
     * @param extras Bundle of editor extras.
     * @return Builder instance.
     */
    public EditorIntentBuilder setExtras(Bundle extras) {
      intent.putExtra(EXTRA_IN_EXTRAS, extras);
      return this;
    }

    /**
     * Open the editor in quick tool mode.
     */
    public EditorIntentBuilder setQuickTool(ToolsFactory.Tools tool, Bundle options) {
      // Quick tool and force crop exclude each other: whichever setter is called last wins.
      intent.removeExtra(EXTRA_IN_FORCE_CROP);
      intent.putExtra(EXTRA_IN_QUICK_TOOL, tool.name());
      intent.putExtra(EXTRA_IN_QUICK_TOOL_OPTIONS, options);
      return this;
    }

    /**
     * Open the editor in forced crop mode; this clears any quick tool setting.
     *
     * @param forceCrop ForceCrop option
     * @return Builder instance.
     */
    public EditorIntentBuilder setForceCrop(@NonNull AdobeImageIntent.ForceCrop forceCrop) {
      // Force crop reuses the quick tool options key, so the quick tool extras are cleared first.
      intent.removeExtra(EXTRA_IN_QUICK_TOOL);
      intent.removeExtra(EXTRA_IN_QUICK_TOOL_OPTIONS);
      intent.putExtra(EXTRA_IN_FORCE_CROP, Tools.CROP.name());

      Bundle options = new Bundle();
      // The ForceCrop parcelable is stored under "options" inside the options bundle.
      options.putParcelable("options", forceCrop);
      intent.putExtra(EXTRA_IN_QUICK_TOOL_OPTIONS, options);
      return this;
    }

    /**
     * Set the max image size.
     */
    public EditorIntentBuilder setMaxImageSize(int size) {
      intent.putExtra(MAX_IMAGE_SIZE, size);
      return this;
    }

    /**
     * Whether to hide the confirmation about unsaved changes on exit.
     */
    public EditorIntentBuilder setHideExitUnsaveConfirmation(boolean hide) {
      intent.putExtra(HIDE_EXIT_UNSAVE_CONFIRMATION, hide);
      return this;
    }

    /**
     * Customize the accent color.
     *
     * @param color Valid {@link android.graphics.Color}
     * @return Builder instance.
     */
    public EditorIntentBuilder setAccentColor(int color) {
      intent.putExtra(EXTRA_ACCENT_COLOR, color);
      return this;
    }

    public EditorIntentBuilder setAutoAccentColor(boolean value) {
      intent.putExtra(EXTRA_ENABLE_AUTO_ACCENT_COLOR, value);
      return this;
    }

    /**
     * Define if we want to use the shared element transition.
     *
     * @param value if true we want a shared element transition, false otherwise
     * @return the EditorIntentBuilder
     */
    public EditorIntentBuilder setSharedElementTransition(boolean value) {
      intent.putExtra(SHARED_ELEMENT_TRANSITION, value);
      return this;
    }

    public Intent build() throws IllegalArgumentException {

      // The tools list is rewritten only in force crop mode. Otherwise the intent is returned
      // unchanged.
      if (intent.hasExtra(EXTRA_IN_FORCE_CROP)) {
        // add crop to the current tools list

        String[] defaultToolsList = buildToolsList();

        intent.putExtra(TOOLS_LIST, defaultToolsList);
      }

      return intent;
    }

    /**
     * Starts from the explicit tools list if one was set, else the library defaults. It drops
     * ORIENTATION and OVERLAYS and appends CROP if missing, so ["ORIENTATION", "OVERLAYS"] becomes
     * ["CROP"].
     */
    private String[] buildToolsList() {

      String[] defaultToolsList;
      if (intent.hasExtra(TOOLS_LIST)) {
        defaultToolsList = intent.getStringArrayExtra(TOOLS_LIST);
      } else {
        defaultToolsList = ToolsFactory.getDefaultTools();
      }

      // The names are copied into an ArrayList because the list from Arrays.asList is fixed-size
      // and throws on remove or add.
      ArrayList<String> toolList = new ArrayList<String>(Arrays.asList(defaultToolsList));

      // remove orientation and overlays
      toolList.remove(Tools.ORIENTATION.name());
      // remove(Object) drops only the first match, so a name listed twice keeps one copy.
      toolList.remove(Tools.OVERLAYS.name());

      if (!toolList.contains(Tools.CROP.name())) {
        toolList.add(Tools.CROP.name());
      }

      return toolList.toArray(new String[toolList.size()]);
    }

  }

}
