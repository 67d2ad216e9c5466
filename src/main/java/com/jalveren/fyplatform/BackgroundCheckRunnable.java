/*
 * Calls CheckBackgroundService.checkRunningState every 5 seconds while the service's running flag
 * stays true; an interrupted sleep is printed and the loop goes on.
 */
package com.jalveren.fyplatform;

final class BackgroundCheckRunnable implements Runnable
{
	BackgroundCheckRunnable(CheckBackgroundService service)
	{
		this.service = service;
	}

	private CheckBackgroundService service;

	public final void run()
	{
		while(this.service.running)
		{
			CheckBackgroundService.checkRunningState(this.service);

			try
			{
				Thread.sleep(5000L);
			}
			catch(InterruptedException e)
			{
				e.printStackTrace();
			}
		}
	}
}
