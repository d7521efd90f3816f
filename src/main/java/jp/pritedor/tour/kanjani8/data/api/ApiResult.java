/*
 * Carries the outcome of one API call in one of two shapes: a success holding a response code,
 * metadata and the decoded payload, or a failure holding the exception, with status telling which
 * shape it is.
 */
package jp.pritedor.tour.kanjani8.data.api;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import jp.pritedor.tour.kanjani8.definition.CardDefinitions.ResultCode;

public final class ApiResult<TModel> {
  public ResultCode status;
  public TModel data;
  private Exception exception;
  private EmptyResponse metadata;
  private Integer code;

  /**
   * Every instance built here is marked Success whatever the code value is, and exception stays
   * null.
   */
  public ApiResult(Integer code, EmptyResponse metadata, TModel data) {
    this.metadata = metadata;
    this.status = ResultCode.Success;
    this.code = code;
    this.data = data;
  }

  /**
   * Timeouts become TimeoutError and unresolved hosts become NoInternetError. Anything else
   * becomes InternalError, including null, since instanceof is false for null. data stays null.
   */
  public ApiResult(Exception exception) {
    this.exception = exception;
    if (exception instanceof SocketTimeoutException) {
      this.status = ResultCode.TimeoutError;
    } else if (exception instanceof UnknownHostException) {
      this.status = ResultCode.NoInternetError;
    } else {
      this.status = ResultCode.InternalError;
    }
  }
}
