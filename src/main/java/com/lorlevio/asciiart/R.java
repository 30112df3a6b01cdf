package com.lorlevio.asciiart;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int black = 0x7f050021;

    public static int bt_image = 0x7f05002c;

    public static int by_text = 0x7f05002f;

    public static int purple_200 = 0x7f05024e;

    public static int purple_500 = 0x7f05024f;

    public static int purple_700 = 0x7f050250;

    public static int teal_200 = 0x7f05025e;

    public static int teal_700 = 0x7f05025f;

    public static int white = 0x7f050267;
  }

  public static final class drawable {
    private drawable() {}

    public static int ic_arrow_back = 0x7f07007d;

    public static int ic_arrow_down = 0x7f07007e;

    public static int ic_arrow_up = 0x7f07007f;

    public static int ic_launcher_background = 0x7f070088;

    public static int ic_launcher_foreground = 0x7f070089;
  }

  public static final class font {
    private font() {}

    public static int mononoki = 0x7f080000;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f0d0000;

    public static int ic_launcher_foreground = 0x7f0d0001;

    public static int ic_launcher_round = 0x7f0d0002;
  }

  public static final class string {
    private string() {}

    public static int action_copy_img = 0x7f0f001b;

    public static int action_copy_text = 0x7f0f001c;

    public static int action_new_image = 0x7f0f001d;

    public static int action_save_img = 0x7f0f001e;

    public static int ad_app_id = 0x7f0f001f;

    public static int ad_banner_id = 0x7f0f0020;

    public static int app_name = 0x7f0f0022;

    public static int dialog_close = 0x7f0f004a;

    public static int home_menu_image_desc = 0x7f0f0054;

    public static int home_menu_image_title = 0x7f0f0055;

    public static int home_menu_settings_desc = 0x7f0f0056;

    public static int home_menu_settings_title = 0x7f0f0057;

    public static int home_menu_text_desc = 0x7f0f0058;

    public static int home_menu_text_title = 0x7f0f0059;

    public static int home_title = 0x7f0f005a;

    public static int image_screen_title = 0x7f0f005c;

    public static int label_bg_color = 0x7f0f0060;

    public static int label_text_color = 0x7f0f0061;

    public static int label_text_size = 0x7f0f0062;

    public static int license_apache = 0x7f0f0063;

    public static int license_mit = 0x7f0f0064;

    public static int msg_copied_img = 0x7f0f00d3;

    public static int msg_copied_text = 0x7f0f00d4;

    public static int msg_failed_img = 0x7f0f00d5;

    public static int msg_saved_gallery = 0x7f0f00d6;

    public static int option_close = 0x7f0f010b;

    public static int option_open = 0x7f0f010c;

    public static int settings_info_title = 0x7f0f011d;

    public static int settings_licenses = 0x7f0f011e;

    public static int settings_rate = 0x7f0f011f;

    public static int settings_theme_dark = 0x7f0f0120;

    public static int settings_theme_light = 0x7f0f0121;

    public static int settings_theme_system = 0x7f0f0122;

    public static int settings_theme_title = 0x7f0f0123;

    public static int settings_title = 0x7f0f0124;

    public static int settings_version = 0x7f0f0125;

    public static int tap_to_select = 0x7f0f012d;

    public static int text_input_placeholder = 0x7f0f012f;

    public static int text_screen_title = 0x7f0f0130;
  }

  public static final class style {
    private style() {}

    public static int Theme_AsciiArt = 0x7f1001f2;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 0x7f120000;

    public static int data_extraction_rules = 0x7f120001;
  }
}
