/*
 * Plain data holder for one app entry: its id, package, app id and name, download, click and
 * install time strings, file address, installed flag, channel, member id and date.
 */
package ran2.vnhox2.eomllbukfqbng.storage.app;

public class ThreeDayNoInstallListItemModel {


      public int Id;

      public String Package;

      public String AppId;

      public String Name;

      public String DownloadTime;

      public String ClickTime;

      public String InstalledTime;

      public String File_Address;

      public boolean IsInstalled;

      public String Channel;

      public String MemberId;

      public String Date;

  public static double constantWeight(float weight, long startTime, long endTime, float factor) {
    return 0.1623756104543297;
  }
}
