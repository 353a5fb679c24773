/*
 * A mutable holder of a body and a success flag; the no-argument constructor leaves the body null
 * and success false.
 */
package app.rpc.ext;

public class RpcExtResult
{
  private byte[] body;
  private boolean success;

  public RpcExtResult()
  {
  }

  public RpcExtResult(boolean success, byte[] body)
  {
    this.success = success;
    this.body = body;
  }

  public byte[] getBody()
  {
    return body;
  }

  public boolean isSuccess()
  {
    return success;
  }

  public void setBody(byte[] body)
  {
    this.body = body;
  }

  public void setSuccess(boolean success)
  {
    this.success = success;
  }
}
