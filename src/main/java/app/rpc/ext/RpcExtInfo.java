/*
 * Pairs an API name with a map of ext values; the map is stored and returned as the same
 * reference.
 */
package app.rpc.ext;

import java.util.Map;

public class RpcExtInfo
{
  private String api;
  private Map<String, Object> extMap;

  public RpcExtInfo(String api, Map<String, Object> extMap)
  {
    this.api = api;
    this.extMap = extMap;
  }

  public Map<String, Object> getExtMap()
  {
    return extMap;
  }

  public String getApi()
  {
    return api;
  }
}
